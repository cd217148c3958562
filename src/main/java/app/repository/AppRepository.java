/*
 * Picks image URLs from role-keyed maps through small stateless selector objects. Each selector is
 * a fixed preference order of roles over the shared firstUrl search. The repository creates one of
 * each and hands out that same instance every time. buildImageUrl only rejects null or empty URLs.
 */
package app.repository;

import com.soldetor.ott.android.library.main.model.guide.Image;

import java.util.Map;

/**
 * Picks picture URLs out of the image maps of channels, programs and assets. The server sends
 * images as {"&lt;role&gt;": {"url": absolute URL}} with the roles logo, tile and main; each selector
 * takes the first role it knows that has a URL, and gives null when there is none.
 */
public class AppRepository {

    /**
     * Package-private role keys shared by the selectors; they must match the keys in the server's
     * image maps.
     */
    static final String LOGO = "logo";
    static final String TILE = "tile";
    static final String MAIN = "main";

    /**
     * The selectors hold no state, so one shared instance of each is enough.
     */
    private final ChannelLogoSelector channelLogoSelector = new ChannelLogoSelector();
    private final AssetLogoSelector assetLogoSelector = new AssetLogoSelector();
    private final TileImageSelector tileImageSelector = new TileImageSelector();
    private final AssetImageSelector assetImageSelector = new AssetImageSelector();
    private final ChannelImageSelector channelImageSelector = new ChannelImageSelector();

    public AppRepository() {
    }

    /**
     * The URL to load for a picture shown at the given width in pixels. The server serves each
     * picture in one size at an absolute URL, so the URL is used as it is; an empty one gives null.
     */
    public String buildImageUrl(String url, int width) {
        // A null or empty URL gives null; any other URL is returned unchanged, whatever the width.
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url;
    }

    public ChannelLogoSelector channelLogoSelector() {
        return channelLogoSelector;
    }

    public AssetLogoSelector assetLogoSelector() {
        return assetLogoSelector;
    }

    public TileImageSelector tileImageSelector() {
        return tileImageSelector;
    }

    public AssetImageSelector assetImageSelector() {
        return assetImageSelector;
    }

    public ChannelImageSelector channelImageSelector() {
        return channelImageSelector;
    }

    /** The URL of the first listed role present in the map with a URL, or null. */
    static String firstUrl(Map<String, Image> images, String... roles) {
        // A null map gives null instead of failing, so callers can pass a missing image map.
        if (images == null) {
            return null;
        }
        // Roles are tried in the given order, and a role whose image or URL is missing or empty is
        // skipped. For example, roles (main, tile) over a map whose main image has an empty URL
        // and whose tile has a URL return the tile URL.
        for (String role : roles) {
            Image image = images.get(role);
            if (image != null && image.url != null && !image.url.isEmpty()) {
                return image.url;
            }
        }
        // Reached when no roles were given or none matched.
        return null;
    }

    /** A channel's logo. */
    public static final class ChannelLogoSelector {
        public String selectLogo(Map<String, Image> images) {
            return firstUrl(images, LOGO);
        }
    }

    /** An asset's logo (for a channel asset, the channel logo). */
    public static final class AssetLogoSelector {
        public String selectAssetLogo(Map<String, Image> images) {
            return firstUrl(images, LOGO);
        }
    }

    /** The tile picture of a program, asset or channel. */
    public static final class TileImageSelector {
        public String selectTile(Map<String, Image> images) {
            return firstUrl(images, TILE);
        }
    }

    /** An asset's own picture: its main picture, else its tile. */
    public static final class AssetImageSelector {
        public String selectAssetImage(Map<String, Image> images) {
            // Tries main before tile; ChannelImageSelector uses the reverse order.
            return firstUrl(images, MAIN, TILE);
        }
    }

    /** A channel's picture: its tile, else its main picture. */
    public static final class ChannelImageSelector {
        public String selectChannelImage(Map<String, Image> images) {
            return firstUrl(images, TILE, MAIN);
        }
    }
}
