/*
 * Stateless Dagger factory for an ImageRequest. Each get() returns a new DefaultImageRequest built
 * by ImageModule.thumbnailRequest with the "thumbnail" argument. instance() hands out a single
 * shared factory, created on first use.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageRequest;

public final class ThumbnailRequestProvider implements Factory<ImageRequest> {
    @Override
    public ImageRequest get() {
        return provideThumbnailRequest();
    }

    public static ImageRequest provideThumbnailRequest() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.thumbnailRequest());
    }

    public static ThumbnailRequestProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final ThumbnailRequestProvider INSTANCE = new ThumbnailRequestProvider();
    }
}
