/*
 * Holds providers for LoginFragment's dependencies, and offers static methods that each write one
 * dependency straight into a package-private field of a fragment. The injector shares the login
 * package, which is what lets it assign those fields. Injection must finish before onCreateView,
 * because that method uses viewModelFactory.
 */
package login;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.navigation.Navigator;

import app.playback.StreamRepository;

import app.recordings.ChannelRepository;

import app.inject.Dispatcher;

public final class LoginFragmentMembersInjector {
    private final Provider<Dispatcher<Object>> dispatcherProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<StreamRepository> routerProvider;
    private final Provider<ChannelRepository> sessionStoreProvider;

    public LoginFragmentMembersInjector(Provider<Dispatcher<Object>> dispatcherProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Navigator> navigatorProvider,
                                        Provider<StreamRepository> routerProvider, Provider<ChannelRepository> sessionStoreProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Each static inject method assigns one field without any null check. A null argument leaves
     * that field null on the fragment.
     */
    public static void injectNavigator(LoginFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Writes the fragment's sessionStore field with the given ChannelRepository.
     */
    public static void injectSessionStore(LoginFragment instance, ChannelRepository sessionStore) {
        instance.sessionStore = sessionStore;
    }

    /**
     * Must run before the fragment's onCreateView, which calls create on this factory to build the
     * LoginViewModel.
     */
    public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Writes the fragment's router field with the given StreamRepository.
     */
    public static void injectRouter(LoginFragment instance, StreamRepository router) {
        instance.router = router;
    }
}
