/*
 * Builds image caches and request objects, each tagged with a string: logo, liveThumbnail,
 * thumbnail or main. Every call constructs a new object; nothing is kept here.
 */
package app.di;

import image.DefaultImageCache;
import image.DefaultImageRequest;
import image.ImageCache;
import image.ImageRequest;

public abstract class ImageModule {

    static ImageCache logoCache() {
        return new DefaultImageCache("logo");
    }

    static ImageRequest logoRequest() {
        return new DefaultImageRequest("logo");
    }

    static ImageCache liveThumbnailCache() {
        return new DefaultImageCache("liveThumbnail");
    }

    static ImageRequest liveThumbnailRequest() {
        return new DefaultImageRequest("liveThumbnail");
    }

    static ImageCache thumbnailCache() {
        return new DefaultImageCache("thumbnail");
    }

    static ImageRequest thumbnailRequest() {
        return new DefaultImageRequest("thumbnail");
    }

    /**
     * Uses the same "thumbnail" argument as thumbnailCache, so the two differ only in which
     * provider calls them.
     */
    static ImageCache defaultThumbnailCache() {
        return new DefaultImageCache("thumbnail");
    }

    static ImageCache mainCache() {
        return new DefaultImageCache("main");
    }
}
