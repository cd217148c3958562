/*
 * Holds a name and a version as a value: two entries are equal when both strings match, and
 * hashCode agrees with that.
 */
package app.version;

/**
 * A library name and its version.
 */
public final class VersionEntry {
    private final String name;
    private final String version;

    private VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static VersionEntry of(String name, String version) {
        return new VersionEntry(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VersionEntry)) return false;
        VersionEntry other = (VersionEntry) o;
        // Both fields must be non-null: of does not check them, and a null name throws
        // NullPointerException here and in hashCode.
        return name.equals(other.name) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + version.hashCode();
    }
}
