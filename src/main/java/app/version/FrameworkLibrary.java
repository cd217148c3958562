/*
 * Creates set-contributed VersionEntry components: libraryComponent wraps a fixed name and
 * version, while contextComponent declares a required Context dependency and leaves reading the
 * version to ContextComponentFactory at creation time.
 */
package app.version;

import android.content.Context;


public class FrameworkLibrary {
    public static Component<?> libraryComponent(final String name, final String version) {
        return Component.intoSet(VersionEntry.of(name, version), VersionEntry.class);
    }

    public static Component<?> contextComponent(final String name, final VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(VersionEntry.class).add(Dependency.required(Context.class)).factory(
                ContextComponentFactory.create(name, extractor)
        ).build();
    }

    public interface VersionExtractor<T> {
        String extract(T t);
    }
}
