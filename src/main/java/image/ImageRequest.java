package image;

/**
 * The request for one kind of image (logo, thumbnail, live thumbnail); ImageModule pairs it with
 * the ImageCache of the same name.
 */
public interface ImageRequest {
}
