/*
 * Stateless Dagger factory for an ImageCache. Every get() calls ImageModule.defaultThumbnailCache,
 * which builds a new DefaultImageCache with the "thumbnail" argument, the same one thumbnailCache
 * uses. instance() returns one shared factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageCache;

public final class DefaultThumbnailCacheProvider implements Factory<ImageCache> {
    @Override
    public ImageCache get() {
        return provideDefaultThumbnailCache();
    }

    public static ImageCache provideDefaultThumbnailCache() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.defaultThumbnailCache());
    }

    public static DefaultThumbnailCacheProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final DefaultThumbnailCacheProvider INSTANCE = new DefaultThumbnailCacheProvider();
    }
}
