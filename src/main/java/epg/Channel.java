/*
 * Grid row model that wraps the OTT Channel and adds a mutable event list and links to the
 * previous and next rows. Rows are built first and then linked with setPreviousChannel and
 * setNextChannel. Events are appended with addEvent and must arrive in time order, because nothing
 * here sorts them.
 */
package epg;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the grid guide: an OTT channel, its logo image id, its position in the guide and its
 * events in time order. Rows are linked to their neighbours for up/down moves.
 */
public class Channel {
    private final com.soldetor.ott.android.library.main.model.channel.Channel channel;
    private final String logoId;
    private final int position;
    /**
     * getEvents returns this list itself, so callers that change it change the row.
     */
    private final List<ProgramEvent> events = new ArrayList<>();
    private Channel previous;
    /**
     * Both links stay null until they are set, so navigation code must handle null.
     */
    private Channel next;

    public Channel(com.soldetor.ott.android.library.main.model.channel.Channel channel, String logoId, int position) {
        this.channel = channel;
        this.logoId = logoId;
        this.position = position;
    }

    public com.soldetor.ott.android.library.main.model.channel.Channel getChannel() {
        return channel;
    }

    /**
     * getId and getChannelId both return the wrapped channel's ID, and both throw if that channel
     * is null.
     */
    public String getId() {
        return channel.getID();
    }

    public String getChannelId() {
        return channel.getID();
    }

    public String getName() {
        return channel.getName();
    }

    public String getLogoId() {
        return logoId;
    }

    public int getPosition() {
        return position;
    }

    public List<ProgramEvent> getEvents() {
        return events;
    }

    public void addEvent(ProgramEvent event) {
        events.add(event);
    }

    public Channel getPrevious() {
        return previous;
    }

    public void setPreviousChannel(Channel previous) {
        this.previous = previous;
    }

    public Channel getNext() {
        return next;
    }

    public void setNextChannel(Channel next) {
        this.next = next;
    }
}
