package login;

import androidx.lifecycle.e0_2;

import ba.a_2;

import navigation.Navigator;

import app.playback.StreamRepository;

import app.recordings.ChannelRepository;

import app.inject.e_2;

/**
 * Each static inject method assigns one package-private field of LoginFragment directly.
 */
public final class LoginFragmentMembersInjector {
    private final a_2<e_2<Object>> dispatcherProvider;
    private final a_2<e0_2.b_2> viewModelFactoryProvider;
    private final a_2<Navigator> navigatorProvider;
    private final a_2<StreamRepository> routerProvider;
    private final a_2<ChannelRepository> sessionStoreProvider;

    public LoginFragmentMembersInjector(a_2<e_2<Object>> dispatcherProvider, a_2<e0_2.b_2> viewModelFactoryProvider,
            a_2<Navigator> navigatorProvider,
                                        a_2<StreamRepository> routerProvider, a_2<ChannelRepository> sessionStoreProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static void injectNavigator(LoginFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSessionStore(LoginFragment instance, ChannelRepository sessionStore) {
        instance.sessionStore = sessionStore;
    }

    /**
     * Must run before onCreateView, which dereferences viewModelFactory to create the view model.
     * Without it that call throws NullPointerException.
     */
    public static void injectViewModelFactory(LoginFragment instance, e0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRouter(LoginFragment instance, StreamRepository router) {
        instance.router = router;
    }
}
