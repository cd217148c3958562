/*
 * Turns the auth client's login results and the session cache into two LiveData streams for the
 * login screen. loginResponse mirrors each login result and saves successful responses to
 * AuthStore first. loginState starts as IDLE, moves to LOADING on refresh, and then to DONE or
 * ERROR depending on whether the cached session is a valid user session. login clears the stored
 * response before starting a new attempt.
 */
package login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;

import app.auth.AuthStore;

import app.recordings.CacheController;
import app.recordings.UserRepository;

import state.LoginState;

public class LoginViewModel extends ViewModel {

    private final UserRepository authClient;
    private final AuthStore userStore;

    private final CacheController sessionRepository;

    private final MediatorLiveData<LoginState> loginState;

    /**
     * This public field is the same object that getLoginResponse returns.
     */
    public MediatorLiveData<ApiResponse<LoginResponse>> loginResponse;

    public LoginViewModel(UserRepository authClient, AuthStore userStore, CacheController sessionRepository) {
        loginState = new MediatorLiveData<>();
        loginResponse = new MediatorLiveData<>();

        this.authClient = authClient;
        this.userStore = userStore;
        this.sessionRepository = sessionRepository;

        // Every result is forwarded, null included. Only successful ones are saved first, so the
        // store is updated before observers see success.
        loginResponse.addSource(authClient.getLoginLiveData(), response -> {
            if (response != null) {
                if (response.isSuccessful()) {
                    // Treats the response data as a LoginResponse.
                    userStore.saveLoginResponse((LoginResponse) response.data);
                }
            }
            // postValue delivers on the main thread later. If several posts land before that,
            // observers see only the last one.
            this.loginResponse.postValue(response);
        });

        // The initial state is IDLE, so the fragment's observer takes no action until a session
        // result or refresh arrives.
        loginState.postValue(new LoginState(LoginState.LoginStatus.IDLE));
        loginState.addSource(sessionRepository.getCache(), sessionResult -> {
            if (sessionResult != null) {
                // A null cache result is ignored. A valid user session yields DONE and anything
                // else yields ERROR.
                loginState.postValue(sessionResult.validUserSession() ? new LoginState(LoginState.LoginStatus.DONE) : new LoginState(LoginState.LoginStatus.ERROR));
            }
        });
    }

    public void login(String username, String password) {
        // Clears any saved response first, so a failed attempt leaves no earlier login stored.
        userStore.saveLoginResponse(null);
        authClient.login(username, password);
    }

    public void refresh() {
        // LOADING is posted before the refresh starts, so the state reads as loading until the
        // cache source posts DONE or ERROR.
        loginState.postValue(new LoginState(LoginState.LoginStatus.LOADING));
        sessionRepository.refresh();
    }

    public MediatorLiveData<LoginState> getLoginState() {
        return loginState;
    }

    public LiveData<ApiResponse<LoginResponse>> getLoginResponse() {
        return loginResponse;
    }
}
