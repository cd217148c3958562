/*
 * Injector for SettingsFragment; its nested Builder is the factory creating it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.settings.SettingsFragment;

public interface ScreenInjector extends AndroidInjector<SettingsFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsFragment> {}
}
