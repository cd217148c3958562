// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.player.timeline;

import com.redbeemedia.enigma.core.time.Duration;

/**
 * A point on the player's timeline.
 */
public interface ITimelinePosition {
    /** How far this position lies after the other one. */
    Duration subtract(ITimelinePosition other);
}
