/*
 * Dagger factory for LoginViewModel that holds one provider for each constructor dependency.
 * create wraps the three providers in a factory, and newInstance builds a view model from
 * ready-made dependencies. get combines the two by pulling fresh values from each provider.
 */
package login;

import javax.inject.Provider;

import app.auth.AuthStore;

import app.recordings.CacheController;
import app.recordings.UserRepository;

import dagger.internal.Factory;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<UserRepository> authClientProvider;
    private final Provider<AuthStore> userStoreProvider;
    private final Provider<CacheController> sessionRepositoryProvider;

    public LoginViewModelFactory(Provider<UserRepository> authClientProvider, Provider<AuthStore> userStoreProvider,
                                 Provider<CacheController> sessionRepositoryProvider) {
        this.authClientProvider = authClientProvider;
        this.userStoreProvider = userStoreProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static LoginViewModelFactory create(Provider<UserRepository> authClientProvider,
                                               Provider<AuthStore> userStoreProvider, Provider<CacheController> sessionRepositoryProvider) {
        return new LoginViewModelFactory(authClientProvider, userStoreProvider, sessionRepositoryProvider);
    }

    /**
     * Calls the constructor directly. The view model subscribes to the auth client's login
     * LiveData and the session cache immediately.
     */
    public static LoginViewModel newInstance(UserRepository authClient, AuthStore userStore, CacheController sessionRepository) {
        return new LoginViewModel(authClient, userStore, sessionRepository);
    }

    /**
     * Calls each provider on every get(), so each call builds a new LoginViewModel with whatever
     * instances the providers return.
     */
    @Override
    public LoginViewModel get() {
        return newInstance(authClientProvider.get(), userStoreProvider.get(), sessionRepositoryProvider.get());
    }
}
