/*
 * Wraps a channel list, replacing null with an empty list, and offers lookup by ID and the first
 * entry, both returning null when there is no match or the list is empty.
 */
package com.soldetor.sportstribaltv.model;

import com.soldetor.ott.android.library.main.model.channel.Channel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChannelListContainer {

    private final List<Channel> channels;

    public ChannelListContainer(List<Channel> channels) {
        this.channels = channels == null ? new ArrayList<>() : channels;
    }

    public Channel findById(String id) {
        for (Channel channel : channels) {
            // StringUtils.equals treats two nulls as equal, so a null id matches a channel whose
            // ID is null.
            if (StringUtils.equals(id, channel.ID)) {
                return channel;
            }
        }
        return null;
    }

    public Channel first() {
        if(!channels.isEmpty()) {
            return channels.get(0);
        }
        return null;
    }
}
