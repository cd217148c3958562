/*
 * Forwards to Objects.equals, giving presenters one null-tolerant comparison with no state or
 * instances.
 */
package app.util;

import java.util.Objects;

/**
 * Null-safe equality for the home row presenters.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
