/*
 * Keeps one shared instance, created at class load, that holds library versions in a HashSet keyed
 * by VersionEntry equality.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of library versions.
 */
public final class VersionRegistry {
    private static final VersionRegistry INSTANCE = new VersionRegistry();

    private final Set<VersionEntry> versions = new HashSet<>();

    private VersionRegistry() {
    }

    public static VersionRegistry getInstance() {
        return INSTANCE;
    }

    public Set<VersionEntry> getVersions() {
        // Returns a read-only view: callers cannot modify it, but it reflects later changes to the
        // set.
        return Collections.unmodifiableSet(versions);
    }
}
