/*
 * Reads the Kotlin runtime version by reflection on KotlinVersion.CURRENT and returns null when
 * the class or field cannot be reached.
 */
package app.version;

public final class VersionProvider {

    public static String getVersion() {
        try {
            return Class.forName("kotlin.KotlinVersion").getField("CURRENT").get(null).toString();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
