package image;

/**
 * A cache for one kind of image (logo, thumbnail, live thumbnail, main); ImageModule provides one
 * per kind.
 */
public interface ImageCache {
}
