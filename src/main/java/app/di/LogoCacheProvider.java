/*
 * Stateless Dagger factory for an ImageCache. Each get() returns a new DefaultImageCache built by
 * ImageModule.logoCache with the "logo" argument. instance() hands out a single shared factory,
 * created on first use.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageCache;

public final class LogoCacheProvider implements Factory<ImageCache> {
    @Override
    public ImageCache get() {
        return provideLogoCache();
    }

    public static ImageCache provideLogoCache() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.logoCache());
    }

    public static LogoCacheProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LogoCacheProvider INSTANCE = new LogoCacheProvider();
    }
}
