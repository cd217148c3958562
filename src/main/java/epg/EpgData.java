/*
 * Read access to the guide rows by position or by channel ID, plus load tracking for each channel.
 * needsData tells a caller to fetch a channel's data, and markRequested stops that channel from
 * being requested again.
 */
package epg;

import java.util.List;

/**
 * The rows the grid guide draws, by position.
 */
public interface EpgData {
    boolean isLoaded();

    int getChannelCount();

    Channel getChannel(int position);

    List<Channel> getChannels();

    Channel findChannel(String channelId);

    List<ProgramEvent> getEvents(int channelPosition);

    /** The event at index in the channel's list, or null for an index out of range (such as -1). */
    ProgramEvent getEvent(int channelPosition, int index);

    /** True while the channel still shows only its placeholder and its data was not requested. */
    boolean needsData(Channel channel);

    void markRequested(Channel channel);
}
