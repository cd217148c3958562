package login;

import ba.a_2;

import core.AuthStore;

import app.recordings.CacheController;
import app.recordings.UserRepository;

import y9.d_2;

/**
 * Providers are resolved on every get(), so each call yields a fresh LoginViewModel.
 */
public final class LoginViewModelFactory implements d_2<LoginViewModel> {
    private final a_2<UserRepository> authClientProvider;
    private final a_2<AuthStore> userStoreProvider;
    private final a_2<CacheController> sessionRepositoryProvider;

    public LoginViewModelFactory(a_2<UserRepository> authClientProvider, a_2<AuthStore> userStoreProvider,
                                 a_2<CacheController> sessionRepositoryProvider) {
        this.authClientProvider = authClientProvider;
        this.userStoreProvider = userStoreProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static LoginViewModelFactory create(a_2<UserRepository> authClientProvider,
                                               a_2<AuthStore> userStoreProvider, a_2<CacheController> sessionRepositoryProvider) {
        return new LoginViewModelFactory(authClientProvider, userStoreProvider, sessionRepositoryProvider);
    }

    /**
     * Builds directly from instances already at hand. The argument order (authClient, userStore,
     * sessionRepository) must match the constructor.
     */
    public static LoginViewModel newInstance(UserRepository authClient, AuthStore userStore, CacheController sessionRepository) {
        return new LoginViewModel(authClient, userStore, sessionRepository);
    }

    @Override
    public LoginViewModel get() {
        return newInstance(authClientProvider.get(), userStoreProvider.get(), sessionRepositoryProvider.get());
    }
}
