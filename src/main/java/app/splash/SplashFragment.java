/*
 * Observes the cache controller's session result and then, once, either starts the consent flow or
 * adds the login form to the parent. Two flags stop each outcome from happening twice when the
 * result is delivered again.
 */
package app.splash;

import android.os.Bundle;

import app.navigation.Navigator;
import app.recordings.CacheController;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.model.CacheResult;

import login.LoginFragment;

/**
 * The start screen shown in the content container until the player and home are ready. It checks
 * the user session; without a valid one it opens the sign-in form, and once the session is valid
 * it starts the consent flow, which brings up the player and home.
 */
public class SplashFragment extends AnimatedFragment {

    /**
     * Both fields are assigned from outside before onCreate, which uses them.
     */
    CacheController cacheController;

    Navigator navigator;

    private boolean loginShown;

    /**
     * Set once the consent flow starts; later results are ignored.
     */
    private boolean started;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered before refresh, so the refresh's answer reaches
        // onSessionChecked.
        cacheController.getCache().observe(self(), this::onSessionChecked);
        cacheController.refresh();
    }

    private void onSessionChecked(CacheResult result) {
        if (result == null || started) {
            return;
        }
        if (result.validUserSession()) {
            started = true;
            navigator.startConsentFlow();
        } else if (!loginShown) {
            loginShown = true;
            // The form's own session check must not see this result as its answer.
            cacheController.clearCache();
            Bundle arguments = new Bundle();
            // The parent fragment must implement FragmentHandler, or the cast below throws.
            arguments.putBoolean("ARG_LOGIN_REQUIRED", true);
            LoginFragment login = new LoginFragment();
            login.setArguments(arguments);
            ((FragmentHandler) getParentFragment()).addFragment(login, "login");
        }
    }
}
