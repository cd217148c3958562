package app.version;

public final class VersionProvider {

    /**
     * Returns null when the referenced class is absent at runtime, so callers must handle null.
     */
    public static String getVersion() {
        try {
            return ca.e_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
