/*
 * Exposes the channel of one list entry through a read-only getter; nothing in this class sets it.
 */
package com.soldetor.ott.android.library.main.model.lists;

import com.soldetor.ott.android.library.main.model.channel.Channel;

/**
 * One entry of a list's contents.
 */
public class ListItemAsset {

    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
