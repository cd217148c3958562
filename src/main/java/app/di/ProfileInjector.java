package app.di;

import app.inject.AndroidInjector;
import app.splash.SplashFragment;

/**
 * Injector typed to SplashFragment; the nested Builder is its matching factory.
 */
public interface ProfileInjector extends AndroidInjector<SplashFragment> {
    interface Builder extends AndroidInjector.Factory<SplashFragment> {}
}
