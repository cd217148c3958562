/*
 * Stateless Dagger factory for an ImageCache. Each get() returns a new DefaultImageCache built by
 * ImageModule.thumbnailCache with the "thumbnail" argument. instance() hands out a single shared
 * factory, created on first use.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageCache;

public final class ThumbnailCacheProvider implements Factory<ImageCache> {
    @Override
    public ImageCache get() {
        return provideThumbnailCache();
    }

    public static ImageCache provideThumbnailCache() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.thumbnailCache());
    }

    public static ThumbnailCacheProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final ThumbnailCacheProvider INSTANCE = new ThumbnailCacheProvider();
    }
}
