/*
 * Pairs a channel with its guide programs, substituting an empty list for null so callers can
 * iterate nowNext without a null check.
 */
package com.soldetor.sportstribaltv.model;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import java.util.ArrayList;
import java.util.List;

public class ChannelNowNext {

    public Channel channel;
    public List<GuideProgram> nowNext;

    public ChannelNowNext(Channel channel, List<GuideProgram> nowNext) {
        this.channel = channel;
        this.nowNext = nowNext == null ? new ArrayList<>() : nowNext;
    }
}
