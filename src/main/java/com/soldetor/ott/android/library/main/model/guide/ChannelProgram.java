/*
 * Puts a channel ID and one of that channel's guide programs in a single record.
 */
package com.soldetor.ott.android.library.main.model.guide;

/**
 * A program together with the ID of the channel it is on.
 */
public class ChannelProgram {

    public String channelID;
    public GuideProgram program;
}
