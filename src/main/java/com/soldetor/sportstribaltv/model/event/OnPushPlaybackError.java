/*
 * Event bundling a channel ID, an EnigmaError and a playback-error flag. The constructor sets all
 * three together, and each stays individually replaceable through its setter. Nothing here checks
 * for nulls, so a missing channel or error passes through as null.
 */
package com.soldetor.sportstribaltv.model.event;

import com.redbeemedia.enigma.core.error.EnigmaError;

public class OnPushPlaybackError {

    private String channelID;
    private EnigmaError enigmaError;
    /**
     * Kept separate from enigmaError: the constructor takes both independently, and nothing here
     * derives one from the other.
     */
    private boolean isPlaybackError;

    public OnPushPlaybackError(String channelID, EnigmaError enigmaError, boolean isPlaybackError) {
        this.channelID = channelID;
        this.enigmaError = enigmaError;
        this.isPlaybackError = isPlaybackError;
    }

    public String getChannelID() {
        return channelID;
    }

    public EnigmaError getEnigmaError() {
        return enigmaError;
    }

    public boolean isPlaybackError() {
        return isPlaybackError;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setEnigmaError(EnigmaError enigmaError) {
        this.enigmaError = enigmaError;
    }

    public void setPlaybackError(boolean playbackError) {
        isPlaybackError = playbackError;
    }
}
