package login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.r_2;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;

import core.AuthStore;

import app.recordings.CacheController;
import app.recordings.UserRepository;

import state.LoginState;

public class LoginViewModel extends d0_2 {

    private final UserRepository authClient;
    private final AuthStore userStore;

    private final CacheController sessionRepository;

    private final r_2<LoginState> loginState;

    public r_2<ApiResponse<LoginResponse>> loginResponse;

    public LoginViewModel(UserRepository authClient, AuthStore userStore, CacheController sessionRepository) {
        loginState = new r_2<>();
        loginResponse = new r_2<>();

        this.authClient = authClient;
        this.userStore = userStore;
        this.sessionRepository = sessionRepository;

        // A successful response is saved to userStore before being re-emitted, so observers see it
        // only after it is stored. Null responses are forwarded too.
        loginResponse.p(authClient.getLoginLiveData(), response -> {
            if (response != null) {
                if (response.isSuccessful()) {
                    userStore.saveLoginResponse((LoginResponse) response.data);
                }
            }
            this.loginResponse.m(response);
        });

        // Starts IDLE. Any non-null cache result becomes DONE when validUserSession holds,
        // otherwise ERROR.
        loginState.m(new LoginState(LoginState.LoginStatus.IDLE));
        loginState.p(sessionRepository.getCache(), sessionResult -> {
            if (sessionResult != null) {
                loginState.m(sessionResult.validUserSession() ? new LoginState(LoginState.LoginStatus.DONE) : new LoginState(LoginState.LoginStatus.ERROR));
            }
        });
    }

    public void login(String username, String password) {
        // Clears the stored login response before each new attempt.
        userStore.saveLoginResponse(null);
        authClient.login(username, password);
    }

    public void refresh() {
        // LOADING is published before the refresh starts.
        loginState.m(new LoginState(LoginState.LoginStatus.LOADING));
        sessionRepository.refresh();
    }

    public r_2<LoginState> getLoginState() {
        return loginState;
    }

    public LiveData<ApiResponse<LoginResponse>> getLoginResponse() {
        return loginResponse;
    }
}
