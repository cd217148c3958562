/*
 * Produces a space-separated list of name/version pairs from the injected VersionEntry set, joined
 * once in the constructor, and appends the registry's versions, which are read again on every
 * getVersionString call.
 */
package app.version;


import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionStringProvider {

    private final String name;
    private final VersionRegistry versionSource;

    LibraryVersionInfo(Set<VersionEntry> libraries, VersionRegistry source) {
        this.name = joinComponentVersions(libraries);
        versionSource = source;
    }

    public static Component<VersionStringProvider> component() {
        return Component.builder(VersionStringProvider.class).add(Dependency.setOf(VersionEntry.class)).factory(SingletonComponentFactory.getInstance()).build();
    }

    /**
     * Example: entries core/2.0 and ui/1.3 give "core/2.0 ui/1.3"; the space is written only when
     * another entry follows, so there is no trailing space, and an empty set gives an empty
     * string. Order follows the set's iterator.
     */
    private static String joinComponentVersions(Set<VersionEntry> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<VersionEntry> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            VersionEntry library = iterator.next();
            builder.append(library.getName()).append('/').append(library.getVersion());
            if(iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getVersionString() {
        if (versionSource.getVersions().isEmpty()) {
            return name;
        }
        return name + ' ' + joinComponentVersions(versionSource.getVersions());
    }
}
