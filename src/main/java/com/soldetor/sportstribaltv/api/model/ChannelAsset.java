/*
 * Mutable pair of a channel and an asset with public fields; the no-arg constructor leaves both
 * null.
 */
package com.soldetor.sportstribaltv.api.model;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.vod.Asset;

public class ChannelAsset {
    public Channel channel;
    public Asset asset;

    public ChannelAsset() {
    }

    public ChannelAsset(Channel channel, Asset asset) {
        this.channel = channel;
        this.asset = asset;
    }
}
