/*
 * Dagger factory for UserRepository that holds eight providers, one for each constructor argument.
 * get() asks every provider for a value on each call and passes the values to newInstance in
 * constructor order, so each call yields a new repository. Whether the dependencies are shared is
 * up to the providers. newInstance builds one directly without providers.
 */
package app.recordings;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;

import app.auth.AuthStore;
import app.session.SessionProvider;

import com.google.gson.Gson;

import app.api.UserApi;

import app.config.AppConfig;

import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<UserApi> userApi;

    private final Provider<ApplicationDetails> applicationDetails;

    private final Provider<SessionProvider> sessionProvider;

    private final Provider<ResponseHandler> responseHandler;

    private final Provider<Gson> jsonSerializer;

    private final Provider<SharedPreferences> preferences;

    private final Provider<AppConfig> applicationStore;

    private final Provider<AuthStore> authStore;

    /**
     * Providers are stored in the order given: user API, application details, session, response
     * handler, Gson, preferences, app config, auth store. create takes the same eight providers in
     * the same order.
     */
    public UserRepositoryFactory(Provider<UserApi> provider, Provider<ApplicationDetails> provider2, Provider<SessionProvider> provider3, Provider<ResponseHandler> provider4, Provider<Gson> provider5, Provider<SharedPreferences> provider6, Provider<AppConfig> provider7, Provider<AuthStore> provider8) {
        this.userApi = provider;
        this.applicationDetails = provider2;
        this.sessionProvider = provider3;
        this.responseHandler = provider4;
        this.jsonSerializer = provider5;
        this.preferences = provider6;
        this.applicationStore = provider7;
        this.authStore = provider8;
    }

    public static UserRepositoryFactory create(Provider<UserApi> provider, Provider<ApplicationDetails> provider2, Provider<SessionProvider> provider3, Provider<ResponseHandler> provider4, Provider<Gson> provider5, Provider<SharedPreferences> provider6, Provider<AppConfig> provider7, Provider<AuthStore> provider8) {
        return new UserRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static UserRepository newInstance(UserApi userApi, ApplicationDetails applicationDetails, SessionProvider sessionProvider, ResponseHandler responseHandler, Gson jsonSerializer, SharedPreferences preferences, AppConfig applicationStore, AuthStore authStore) {
        return new UserRepository(userApi, applicationDetails, sessionProvider, responseHandler, jsonSerializer, preferences, applicationStore, authStore);
    }

    @Override
    public UserRepository get() {
        // Because each call builds a new UserRepository, the cached user details and the login and
        // refresh holders are separate for every instance obtained from a separate call.
        return newInstance(userApi.get(), applicationDetails.get(), sessionProvider.get(), responseHandler.get(), jsonSerializer.get(), preferences.get(), applicationStore.get(), authStore.get());
    }
}
