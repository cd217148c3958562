// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.playable;

/**
 * Something to play, named by its asset id.
 */
public class AssetPlayable {
    private final String assetId;

    public AssetPlayable(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetId() {
        return assetId;
    }
}
