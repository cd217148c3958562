package app.recordings;

import android.content.SharedPreferences;

import ba.a_2;

import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;

import app.session.AuthStore;
import app.session.SessionProvider;

import k7.e_2;

import app.api.UserApi;

import app.config.AppConfig;

import y9.d_2;

/**
 * Builds a new UserRepository on every get() from eight providers, resolved in constructor order.
 * Each new instance reads preferences in its constructor, so each get() restores the cached user
 * details again.
 */
public final class UserRepositoryFactory implements d_2<UserRepository> {
    private final a_2<UserApi> userApi;

    private final a_2<ApplicationDetails> applicationDetails;

    private final a_2<SessionProvider> sessionProvider;

    private final a_2<ResponseHandler> responseHandler;

    private final a_2<e_2> jsonSerializer;

    private final a_2<SharedPreferences> preferences;

    private final a_2<AppConfig> applicationStore;

    private final a_2<AuthStore> authStore;

    public UserRepositoryFactory(a_2<UserApi> provider, a_2<ApplicationDetails> provider2, a_2<SessionProvider> provider3, a_2<ResponseHandler> provider4, a_2<e_2> provider5, a_2<SharedPreferences> provider6, a_2<AppConfig> provider7, a_2<AuthStore> provider8) {
        this.userApi = provider;
        this.applicationDetails = provider2;
        this.sessionProvider = provider3;
        this.responseHandler = provider4;
        this.jsonSerializer = provider5;
        this.preferences = provider6;
        this.applicationStore = provider7;
        this.authStore = provider8;
    }

    public static UserRepositoryFactory create(a_2<UserApi> provider, a_2<ApplicationDetails> provider2, a_2<SessionProvider> provider3, a_2<ResponseHandler> provider4, a_2<e_2> provider5, a_2<SharedPreferences> provider6, a_2<AppConfig> provider7, a_2<AuthStore> provider8) {
        return new UserRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds without providers. The arguments go to the constructor in the same order, and the
     * preference read still happens during construction.
     */
    public static UserRepository newInstance(UserApi userApi, ApplicationDetails applicationDetails, SessionProvider sessionProvider, ResponseHandler responseHandler, e_2 jsonSerializer, SharedPreferences preferences, AppConfig applicationStore, AuthStore authStore) {
        return new UserRepository(userApi, applicationDetails, sessionProvider, responseHandler, jsonSerializer, preferences, applicationStore, authStore);
    }

    @Override
    public UserRepository get() {
        return newInstance(userApi.get(), applicationDetails.get(), sessionProvider.get(), responseHandler.get(), jsonSerializer.get(), preferences.get(), applicationStore.get(), authStore.get());
    }
}
