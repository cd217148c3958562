package app.main;

import ba.a_2;

import app.executors.ExecutorProvider;

import app.inject.Dispatcher;

import app.navigation.Navigator;

import app.player.PlaybackViewModel;

/**
 * Sets HomeFragment's injected fields directly, which is why those fields are not private.
 */
public final class HomeFragmentMembersInjector {
    private final a_2<Dispatcher<Object>> dispatcherProvider;
    private final a_2<Navigator> navigatorProvider;
    private final a_2<ExecutorProvider> executorProvider;
    private final a_2<PlaybackViewModel> playbackViewModelProvider;

    public HomeFragmentMembersInjector(a_2<Dispatcher<Object>> dispatcherProvider, a_2<Navigator> navigatorProvider, a_2<ExecutorProvider> executorProvider, a_2<PlaybackViewModel> playbackViewModelProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
        this.executorProvider = executorProvider;
        this.playbackViewModelProvider = playbackViewModelProvider;
    }

    /**
     * Each helper assigns one field on receiver and checks nothing, including null.
     */
    public static void injectNavigator(HomeFragment receiver, Navigator navigator) {
        receiver.navigator = navigator;
    }

    public static void injectExecutorProvider(HomeFragment receiver, ExecutorProvider provider) {
        receiver.executorProvider = provider;
    }

    public static void injectPlaybackViewModel(HomeFragment receiver, PlaybackViewModel playbackViewModel) {
        receiver.playerViewModelFactory = playbackViewModel;
    }
}
