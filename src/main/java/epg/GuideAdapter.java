/*
 * Holds the grid guide's channel rows and answers the grid's lookups by row position or by channel
 * ID. setChannels replaces the rows with the map's values sorted by position and links each row to
 * its neighbours; all later lookups read that list. needsData and markRequested share the
 * requested set. A channel whose only event has program ID "0" is reported until markRequested
 * records it, and release clears the record so the channel is reported again.
 */
package epg;

import org.threeten.bp.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Grid guide data built from the fragment's channel map: the rows in position order, and the
 * channels whose programs were already requested.
 */
public class GuideAdapter implements EpgData {
    private final Clock clock;
    /**
     * Replaced as a whole by setChannels and never edited in place; it stays empty until the first
     * call, which is what isLoaded reports.
     */
    private List<Channel> channels = new ArrayList<>();
    /**
     * Channel IDs already asked for. The set survives setChannels calls and is emptied only by
     * release.
     */
    private final Set<String> requested = new HashSet<>();

    public GuideAdapter(Clock clock) {
        this.clock = clock;
    }

    /**
     * Takes the rows of the map, ordered by their position, and links each row to the rows above
     * and below it for up/down moves.
     */
    public void setChannels(Map<String, Channel> channelMap) {
        // Collections.sort is stable, so rows with equal positions keep the map's iteration order.
        List<Channel> sorted = new ArrayList<>(channelMap.values());
        Collections.sort(sorted, new Comparator<Channel>() {
            @Override
            public int compare(Channel a, Channel b) {
                return Integer.compare(a.getPosition(), b.getPosition());
            }
        });
        for (int i = 0; i < sorted.size(); i++) {
            // Example: positions 3, 1, 2 sort to 1, 2, 3. The row at 1 gets no previous row and
            // next row 2; the row at 3 gets previous row 2 and no next row.
            sorted.get(i).setPreviousChannel(i > 0 ? sorted.get(i - 1) : null);
            sorted.get(i).setNextChannel(i + 1 < sorted.size() ? sorted.get(i + 1) : null);
        }
        channels = sorted;
    }

    /** Forgets which channels were requested, so they are asked for again when drawn. */
    public void release() {
        requested.clear();
    }

    @Override
    public boolean isLoaded() {
        return !channels.isEmpty();
    }

    @Override
    public int getChannelCount() {
        return channels.size();
    }

    @Override
    public Channel getChannel(int position) {
        return channels.get(position);
    }

    @Override
    public List<Channel> getChannels() {
        return channels;
    }

    @Override
    public Channel findChannel(String channelId) {
        // Linear scan by ID; it returns null when no row matches, including before setChannels has
        // run.
        for (Channel channel : channels) {
            if (channel.getId().equals(channelId)) {
                return channel;
            }
        }
        return null;
    }

    @Override
    public List<ProgramEvent> getEvents(int channelPosition) {
        return channels.get(channelPosition).getEvents();
    }

    @Override
    public ProgramEvent getEvent(int channelPosition, int index) {
        List<ProgramEvent> events = getEvents(channelPosition);
        // An event index out of range gives null instead of throwing, but the channel position
        // must still be valid or getEvents throws.
        return index >= 0 && index < events.size() ? events.get(index) : null;
    }

    /** A channel still holding only its placeholder (program ID "0") needs its programs. */
    @Override
    public boolean needsData(Channel channel) {
        // Once markRequested has recorded the channel, it is not reported again until release,
        // even if its events are unchanged.
        if (requested.contains(channel.getId())) {
            return false;
        }
        List<ProgramEvent> events = channel.getEvents();
        // Only exactly one event whose program has ID "0" counts. A channel with no events,
        // several events or a null program is never reported.
        return events.size() == 1 && events.get(0).getProgram() != null
                && "0".equals(events.get(0).getProgram().getID());
    }

    @Override
    public void markRequested(Channel channel) {
        requested.add(channel.getId());
    }
}
