/*
 * Mutable holder for what the player plays: a channel, the requested programme, now/next entries
 * and stream data. The no-argument constructor sets only the two empty lists. The full constructor
 * derives the recording flag and seeds both lists from the programme.
 */
package app.model;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.StreamDetails;
import com.soldetor.sportstribaltv.model.StreamType;

import java.util.ArrayList;
import java.util.List;

/**
 * What the player plays or is asked to play: a channel, the programme the stream was requested
 * for (epgs), the channel's now/next programmes (nowNext, kept fresh by the player view model),
 * and the stream itself.
 */
public class ChannelItem {
    public Channel channel;
    public List<GuideProgram> nowNext = new ArrayList<>();
    public List<Epg> epgs = new ArrayList<>();
    public StreamType streamType;
    public StreamDetails streamDetails;
    public boolean recording;

    public ChannelItem() {
    }

    /**
     * A stream answered for a play request. The programme, when given, is the one played and, as a
     * guide programme, the first now/next entry until the now/next source fills in the rest.
     */
    public ChannelItem(Channel channel, Epg program, StreamType streamType, StreamDetails streamDetails, boolean startOver) {
        this.channel = channel;
        this.streamType = streamType;
        this.streamDetails = streamDetails;
        // Derived once here; a later change to streamType does not update it.
        this.recording = streamType == StreamType.RECORDING;
        // A null programme leaves both lists empty rather than holding a null entry.
        if (program != null) {
            epgs.add(program);
        }
        // An Epg that is not a GuideProgram goes only into epgs, so nowNext stays empty.
        if (program instanceof GuideProgram) {
            nowNext.add((GuideProgram) program);
        }
    }

    @Override
    public String toString() {
        // Only the list sizes are printed, and a null channel prints as null.
        return "ChannelItem{channel=" + (channel == null ? null : channel.ID) + ", streamType=" + streamType
                + ", epgs=" + epgs.size() + ", nowNext=" + nowNext.size() + ", recording=" + recording + "}";
    }
}
