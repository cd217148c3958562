package app.di;

import app.inject.AndroidInjector;
import overlay.PlayerOverlayFragment;

/**
 * Injector typed to PlayerOverlayFragment; the nested Builder is its matching factory.
 */
public interface PlayerInjector extends AndroidInjector<PlayerOverlayFragment> {
    interface Builder extends AndroidInjector.Factory<PlayerOverlayFragment> {}
}
