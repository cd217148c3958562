/*
 * Holds only the name given at construction; the ImageRequest interface asks for nothing more.
 */
package image;

/**
 * An ImageRequest named after the kind of image it asks for.
 */
public class DefaultImageRequest implements ImageRequest {
    final String name;

    public DefaultImageRequest(String name) {
        this.name = name;
    }
}
