package app.di;

import app.inject.AndroidInjector;
import profile.ProfileFragment;

/**
 * Injector typed to ProfileFragment; the nested Builder is its matching factory.
 */
public interface ProfileInjector extends AndroidInjector<ProfileFragment> {
    interface Builder extends AndroidInjector.Factory<ProfileFragment> {}
}
