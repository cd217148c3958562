package app.version;

import android.content.Context;

import h6.r_2;

public class FrameworkLibrary {
    /**
     * The version is fixed when the component is declared.
     */
    public static h6.d_2<?> libraryComponent(final String name, final String version) {
        return h6.d_2.g(VersionEntry.of(name, version), VersionEntry.class);
    }

    /**
     * The version is computed later from a Context, so this component needs a Context dependency.
     */
    public static h6.d_2<?> contextComponent(final String name, final VersionExtractor<Context> extractor) {
        return h6.d_2.h(VersionEntry.class).b(r_2.i(Context.class)).e(
                ContextComponentFactory.create(name, extractor)
        ).c();
    }

    public interface VersionExtractor<T> {
        String extract(T t);
    }
}
