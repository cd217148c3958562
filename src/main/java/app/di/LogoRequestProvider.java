/*
 * Stateless Dagger factory for an ImageRequest. Each get() returns a new DefaultImageRequest built
 * by ImageModule.logoRequest with the "logo" argument. instance() hands out a single shared
 * factory, created on first use.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import image.ImageRequest;

public final class LogoRequestProvider implements Factory<ImageRequest> {
    @Override
    public ImageRequest get() {
        return provideLogoRequest();
    }

    public static ImageRequest provideLogoRequest() {
        return Preconditions
                .checkNotNullFromProvides(ImageModule.logoRequest());
    }

    public static LogoRequestProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LogoRequestProvider INSTANCE = new LogoRequestProvider();
    }
}
