package app.ids;

// Resource ids held as raw values.
public final class CommonResourceIds {

    /**
     * These are compile-time constants, so javac copies each value into every class that reads it;
     * an edit here only reaches callers that are recompiled.
     */
    public static final int firstId = 2131230934;
    public static final int secondId = 2131230960;
    public static final int thirdId = 2131231084;
    public static final int fourthId = 2131231085;
}
