/*
 * Login screen that reads a username and password, blocks empty input locally, and otherwise hands
 * the pair to LoginViewModel. onCreateView must run before onStart, because it creates the binding
 * and the view model that onStart uses. Two observers drive the UI. A successful login response
 * triggers a session refresh, and the session state that follows either dismisses the screen
 * (DONE) or shows an error (ERROR). Error messages appear in one shared indefinite Snackbar, which
 * is cleared when the user edits either field and when the view is destroyed.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

import app.navigation.Navigator;

import app.playback.StreamRepository;

import org.apache.commons.lang3.StringUtils;

import app.recordings.ChannelRepository;

import app.ui.binding.LoginFragmentBinding;

import state.LoginState;

import app.tv.FocusUtils;

public class LoginFragment extends AnimatedFragment {

    /**
     * Assigned in onCreateView from viewModelFactory, so it is null until the view has been
     * created.
     */
    public LoginViewModel viewModel;

    /**
     * Written by LoginFragmentMembersInjector.injectViewModelFactory. It must be set before
     * onCreateView, which calls create on it.
     */
    ViewModelProvider.Factory viewModelFactory;

    Navigator navigator;

    ChannelRepository sessionStore;

    StreamRepository router;

    /**
     * Holds the most recently shown message. Each show* method replaces the reference with a new
     * Snackbar.
     */
    Snackbar snackbar;

    /**
     * Set in onCreateView from the ARG_LOGIN_REQUIRED argument, and false when the argument is
     * absent.
     */
    boolean loginRequired;

    private LoginFragmentBinding binding;

    /**
     * Any text change in either field dismisses a visible error message, so the error clears as
     * soon as the user starts correcting input.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Hides the soft keyboard using the window token of the currently focused view. It does
     * nothing if the fragment is detached, nothing has focus, or the input method service is
     * unavailable.
     */
    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            View v = activity.getCurrentFocus();
            if(v != null) {
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Hides the keyboard and dismisses the screen before reporting readiness, and always returns
     * true.
     */
    @Override
    public boolean isReady() {
        hideKeyboard();
        dismiss();
        return true;
    }

    /**
     * Ends the loading display and shows the login-failed message. The message is indefinite, so
     * it stays until a field is edited or the view is destroyed.
     */
    public void showInvalidCredentials() {
        binding.loader.hide();
        binding.overlayLogin.setVisibility(View.INVISIBLE);
        snackbar = Snackbar.make(binding.getRoot(), R.string.login_failed_description, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    /**
     * Produces the same message and UI state as showInvalidCredentials. It is reached for a 401
     * response.
     */
    public void showUnauthorized() {
        binding.loader.hide();
        binding.overlayLogin.setVisibility(View.INVISIBLE);
        snackbar = Snackbar.make(binding.getRoot(), R.string.login_failed_description, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    /**
     * Same loading teardown as the other error paths, but shows the generic error text.
     */
    public void showGenericError() {
        binding.loader.hide();
        binding.overlayLogin.setVisibility(View.INVISIBLE);
        snackbar = Snackbar.make(binding.getRoot(), R.string.error_generic, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    /**
     * Ends the loading display and closes the screen once the session is confirmed valid.
     */
    public void onLoginSucceeded() {
        binding.loader.hide();
        binding.overlayLogin.setVisibility(View.INVISIBLE);
        dismiss();
    }

    /**
     * Empty input never reaches the network. A null field text becomes a null string, and
     * StringUtils.isEmpty treats null and "" alike. For example, username "a" with password ""
     * shows invalid credentials. Otherwise the loader and overlay are shown, and the result
     * arrives later through loginResponseObserver.
     */
    public void submitLogin() {
        hideKeyboard();

        String username = null;
        if (binding.usernameEdit.getText() != null) {
            username = binding.usernameEdit.getText().toString();
        }

        String password = null;
        if (binding.passwordEdit.getText() != null) {
            password = binding.passwordEdit.getText().toString();
        }

        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            showInvalidCredentials();
        } else {
            binding.loader.show();
            binding.overlayLogin.setVisibility(View.VISIBLE);
            viewModel.login(username, password);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The listed IME actions all submit, IME_NULL included, which a hardware enter key
        // reports. Any other action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin();
            return true;
        }

        return false;
    }

    private final TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    // One observer each, so observing again on the next start adds none and replays nothing.
    private final Observer<LoginState> loginStateObserver = this::onLoginState;
    private final Observer<ApiResponse<LoginResponse>> loginResponseObserver = this::onLoginResponse;

    /**
     * A null state is ignored. DONE closes the screen and ERROR shows the generic error. IDLE and
     * LOADING match no case, so the loader stays as it is.
     */
    private void onLoginState(LoginState loginState) {
        if (loginState == null) {
            return;
        }

        switch (loginState.status) {
            case DONE:
                onLoginSucceeded();
                break;
            case ERROR:
                showGenericError();
                break;
        }
    }

    /**
     * A successful response does not close the screen directly. refresh sets LOADING and reloads
     * the session, and the outcome arrives through onLoginState. Code 401 maps to unauthorized,
     * and any other failure maps to the generic error.
     */
    private void onLoginResponse(ApiResponse<LoginResponse> loginResponse) {
        if (loginResponse == null) {
            return;
        }

        if (loginResponse.isSuccessful()) {
            viewModel.refresh();
        } else if (loginResponse.code == 401) {
            showUnauthorized();
        } else {
            showGenericError();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field so the show* methods and onStart can reach the views
        // after this method returns.
        LoginFragmentBinding binding = LoginFragmentBinding.inflate(inflater, container, false);
        this.binding = binding;

        // Focus search inside the frame moves vertically between the username and password fields.
        binding.browseFrame.setOnFocusSearchListener(FocusUtils.createVerticalFocusListener(binding.usernameEdit, binding.passwordEdit));

        loginRequired = getArgumentsOrEmpty().getBoolean("ARG_LOGIN_REQUIRED", false);
        // Created here from the injected factory. This must happen before onStart, which observes
        // its LiveData.
        viewModel = viewModelFactory.create(LoginViewModel.class);

        binding.usernameEdit.addTextChangedListener(textWatcher);
        binding.passwordEdit.addTextChangedListener(textWatcher);
        // Only the password field submits on an IME action. The username field only clears
        // messages.
        binding.passwordEdit.setOnEditorActionListener(editorActionListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any remaining message so it does not stay on screen after the view is gone.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start resets the loader and overlay to hidden before observing, so the UI begins in
        // its idle look.
        binding.loader.hide();
        binding.overlayLogin.setVisibility(View.INVISIBLE);

        viewModel.getLoginState().observe(self(), loginStateObserver);
        viewModel.getLoginResponse().observe(self(), loginResponseObserver);

        // Focus is requested only when neither field already holds it, so a focused field keeps
        // focus across restarts.
        if (!FocusUtils.hasFocus(new View[]{binding.usernameEdit, binding.passwordEdit})) {
            FocusUtils.requestFirstVisibleFocus(new View[]{binding.usernameEdit, binding.passwordEdit});
        }
    }
}
