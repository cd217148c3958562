/*
 * Assigns the package-private navigator field, which SettingsFragment's click wiring needs set
 * before its view is created.
 */
package app.settings;

import app.navigation.Navigator;

/**
 * Sets the fields of a SettingsFragment.
 */
public final class SettingsFragmentMembersInjector {

    public static void injectNavigator(SettingsFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
