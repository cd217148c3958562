// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.player.timeline;

/**
 * The timeline of what the player plays: where it stands and where the stream starts.
 */
public interface ITimeline {
    ITimelinePosition getCurrentPosition();

    ITimelinePosition getCurrentStartBound();
}
