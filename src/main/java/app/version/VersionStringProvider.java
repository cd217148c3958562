/*
 * Supplies a version text on demand through its single method.
 */
package app.version;

public interface VersionStringProvider {
    String getVersionString();
}
