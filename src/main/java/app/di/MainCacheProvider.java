/*
 * Stateless Dagger factory for an ImageCache. Each get() returns a new DefaultImageCache built by
 * ImageModule.mainCache with the "main" argument. instance() hands out a single shared factory,
 * created on first use.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageCache;

public final class MainCacheProvider implements Factory<ImageCache> {
    @Override
    public ImageCache get() {
        return provideMainCache();
    }

    public static ImageCache provideMainCache() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.mainCache());
    }

    public static MainCacheProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final MainCacheProvider INSTANCE = new MainCacheProvider();
    }
}
