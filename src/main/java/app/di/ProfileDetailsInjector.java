/*
 * Injector for MainFragment; its nested Builder is the factory creating it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.main.MainFragment;

public interface ProfileDetailsInjector extends AndroidInjector<MainFragment> {
    interface Builder extends AndroidInjector.Factory<MainFragment> {}
}
