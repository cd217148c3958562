/*
 * Extends ChannelNowNext with an Asset field. It is built either from a channel, an asset and a
 * now/next program list, or from an existing ChannelNowNext whose channel and nowNext are passed
 * up along with a new asset.
 */
package com.soldetor.sportstribaltv.api.model;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import java.util.List;

public class ChannelAssetNowNext extends ChannelNowNext {
    public Asset asset;

    public ChannelAssetNowNext(Channel channel, Asset asset, List<GuideProgram> nowNext) {
        super(channel, nowNext);
        this.asset = asset;
    }

    public ChannelAssetNowNext(ChannelNowNext channelNowNext, Asset asset) {
        super(channelNowNext.channel, channelNowNext.nowNext);
        this.asset = asset;
    }
}
