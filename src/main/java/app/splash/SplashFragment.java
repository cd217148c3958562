package app.splash;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

/**
 * The start screen shown in the content container until the player and home are ready.
 */
public class SplashFragment extends AnimatedFragment {

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }
}
