/*
 * Injector for MoreFragment; Builder is the factory that creates it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.guide.MoreFragment;

public interface SettingsInjector extends AndroidInjector<MoreFragment> {
    interface Builder extends AndroidInjector.Factory<MoreFragment> {}
}
