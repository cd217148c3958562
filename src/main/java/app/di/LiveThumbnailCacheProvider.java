/*
 * Stateless Dagger factory for an ImageCache. Each get() calls ImageModule.liveThumbnailCache,
 * which constructs a new DefaultImageCache with the "liveThumbnail" argument. instance() returns
 * one factory, created when the holder class is first loaded.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageCache;

public final class LiveThumbnailCacheProvider implements Factory<ImageCache> {
    @Override
    public ImageCache get() {
        return provideLiveThumbnailCache();
    }

    public static ImageCache provideLiveThumbnailCache() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.liveThumbnailCache());
    }

    public static LiveThumbnailCacheProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LiveThumbnailCacheProvider INSTANCE = new LiveThumbnailCacheProvider();
    }
}
