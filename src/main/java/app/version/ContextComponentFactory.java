package app.version;

import android.content.Context;

/**
 * Builds a VersionEntry whose version is computed from the container's Context.
 */
final class ContextComponentFactory implements h6.h_2 {
    private final String libraryName;
    private final FrameworkLibrary.VersionExtractor extractor;

    private ContextComponentFactory(String name, FrameworkLibrary.VersionExtractor<Context> extractor) {
        this.libraryName = name;
        this.extractor = extractor;
    }

    public static h6.h_2 create(String name, FrameworkLibrary.VersionExtractor<Context> extractor) {
        return new ContextComponentFactory(name, extractor);
    }

    @Override
    public Object a(h6.e_2 c) {
        // The extractor runs each time this factory is asked for an instance, not when the factory
        // is created.
        return VersionEntry.of(libraryName, extractor.extract((Context) c.a(Context.class)));
    }
}
