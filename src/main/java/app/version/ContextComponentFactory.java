/*
 * Builds a VersionEntry from a fixed library name and the version an extractor reads from the
 * container's Context; instances come only from the static create(name, extractor).
 */
package app.version;

import android.content.Context;

final class ContextComponentFactory implements ComponentFactory {
    private final String libraryName;
    private final FrameworkLibrary.VersionExtractor extractor;

    private ContextComponentFactory(String name, FrameworkLibrary.VersionExtractor<Context> extractor) {
        this.libraryName = name;
        this.extractor = extractor;
    }

    public static ComponentFactory create(String name, FrameworkLibrary.VersionExtractor<Context> extractor) {
        return new ContextComponentFactory(name, extractor);
    }

    @Override
    public Object create(ComponentContainer c) {
        // The cast relies on the component declaring a required Context dependency, as
        // contextComponent does.
        return VersionEntry.of(libraryName, extractor.extract((Context) c.get(Context.class)));
    }
}
