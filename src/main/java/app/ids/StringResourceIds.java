package app.ids;

// String resource ids held as raw values.
public final class StringResourceIds {

    /**
     * These are compile-time constants, so callers keep the old values after an edit until they
     * are recompiled.
     */
    public static final int firstStringId = 2132017483;
    public static final int secondStringId = 2132017720;
}
