/*
 * Immutable event holding only the clicked channel. The getter returns the same Channel instance
 * that was passed in, not a copy.
 */
package com.soldetor.sportstribaltv.model.event;

import com.soldetor.ott.android.library.main.model.channel.Channel;

/**
 * Event carrying the channel picked in the channel list.
 */
public class OnChannelClickedEvent {

    private final Channel channel;

    public OnChannelClickedEvent(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
