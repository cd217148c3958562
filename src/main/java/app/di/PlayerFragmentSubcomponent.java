/*
 * Extends AndroidInjector<PlayerFragment> with no methods; Builder, the sole member, is an
 * AndroidInjector.Factory for it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.player.PlayerFragment;

/**
 * Injector typed to PlayerFragment; the nested Builder is its matching factory.
 */
public interface PlayerFragmentSubcomponent extends AndroidInjector<PlayerFragment> {
    interface Builder extends AndroidInjector.Factory<PlayerFragment> {}
}
