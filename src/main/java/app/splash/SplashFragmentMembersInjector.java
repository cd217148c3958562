/*
 * Assigns a SplashFragment's cacheController and navigator fields directly; the two setters are
 * independent, so they may run in either order.
 */
package app.splash;

import app.navigation.Navigator;
import app.recordings.CacheController;

/**
 * Sets the fields of a SplashFragment.
 */
public final class SplashFragmentMembersInjector {

    public static void injectCacheController(SplashFragment instance, CacheController cacheController) {
        instance.cacheController = cacheController;
    }

    public static void injectNavigator(SplashFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
