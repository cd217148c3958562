package app.settings;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

/**
 * The settings tab of the home screen.
 */
public class SettingsFragment extends AnimatedFragment {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }
}
