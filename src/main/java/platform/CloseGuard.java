/*
 * Reflective wrapper around the platform class dalvik.system.CloseGuard. The factory looks up its
 * get, open and warnIfOpen methods. open fetches a guard and opens it with a string, and
 * warnIfOpen calls warnIfOpen on the guard that open returned. Where the class or a method cannot
 * be found, open returns null and warnIfOpen returns false.
 */
package platform;

import java.lang.reflect.Method;

public final class CloseGuard {

    /**
     * Shared factory. Call create() to obtain a CloseGuard.
     */
    public static final CloseGuardFactory FACTORY = new CloseGuardFactory(null);

    private final Method getMethod;
    private final Method openMethod;
    private final Method warnIfOpenMethod;

    public CloseGuard(Method getMethod, Method openMethod, Method warnIfOpenMethod) {
        this.getMethod = getMethod;
        this.openMethod = openMethod;
        this.warnIfOpenMethod = warnIfOpenMethod;
    }

    public final Object open(String str) {
        // getMethod is null when the reflective lookup failed, so no guard is made.
        if (getMethod == null) {
            return null;
        }
        try {
            // get is static, so it is invoked with a null receiver.
            Object obj = getMethod.invoke(null);
            Method method = openMethod;
            method.invoke(obj, str);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    public final boolean warnIfOpen(Object obj) {
        // A null guard, as returned after a failed open, short-circuits to false without any
        // reflection.
        if (obj == null) {
            return false;
        }
        try {
            Method method = warnIfOpenMethod;
            method.invoke(obj, new Object[0]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class CloseGuardFactory {
        private CloseGuardFactory() {
        }

        // Marker-parameter constructor used by the enclosing class.
        public CloseGuardFactory(Void marker) {
            this();
        }

        /**
         * method3 starts as null and is assigned last. After any lookup failure, the catch nulls
         * the other two, so either all three methods are found or all are null.
         */
        public final CloseGuard create() {
            Method method;
            Method method2;
            Method method3 = null;
            try {
                Class<?> cls = Class.forName("dalvik.system.CloseGuard");
                method = cls.getMethod("get", new Class[0]);
                method2 = cls.getMethod("open", new Class[]{String.class});
                method3 = cls.getMethod("warnIfOpen", new Class[0]);
            } catch (Exception e) {
                method = null;
                method2 = null;
            }
            return new CloseGuard(method, method2, method3);
        }
    }

}
