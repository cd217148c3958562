/*
 * Stateless Dagger factory for an ImageRequest. Each get() calls ImageModule.liveThumbnailRequest,
 * which constructs a new DefaultImageRequest with the "liveThumbnail" argument. instance() returns
 * one shared factory, built the first time the holder class loads.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageRequest;

public final class LiveThumbnailRequestProvider implements Factory<ImageRequest> {
    @Override
    public ImageRequest get() {
        return provideLiveThumbnailRequest();
    }

    public static ImageRequest provideLiveThumbnailRequest() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.liveThumbnailRequest());
    }

    public static LiveThumbnailRequestProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LiveThumbnailRequestProvider INSTANCE = new LiveThumbnailRequestProvider();
    }
}
