/*
 * Injector for LivePlaybackFragment; its nested Builder is the factory that creates the injector.
 */
package app.di;

import app.inject.AndroidInjector;
import app.playback2.LivePlaybackFragment;

public interface PlayerInjector extends AndroidInjector<LivePlaybackFragment> {
    interface Builder extends AndroidInjector.Factory<LivePlaybackFragment> {}
}
