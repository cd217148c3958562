/*
 * Holds only the name given at construction; the ImageCache interface asks for nothing more.
 */
package image;

/**
 * An ImageCache named after the kind of image it holds.
 */
public class DefaultImageCache implements ImageCache {
    final String name;

    public DefaultImageCache(String name) {
        this.name = name;
    }
}
