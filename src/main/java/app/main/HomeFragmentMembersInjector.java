/*
 * Sets HomeFragment's injected fields from outside. Each static method writes one dependency
 * straight into a package-private field, which is why this class shares HomeFragment's package.
 * The constructor only stores providers for four dependencies.
 */
package app.main;

import javax.inject.Provider;

import app.executors.ExecutorProvider;

import app.inject.Dispatcher;

import app.navigation.Navigator;

import app.player.PlaybackViewModel;

public final class HomeFragmentMembersInjector {
    private final Provider<Dispatcher<Object>> dispatcherProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ExecutorProvider> executorProvider;
    private final Provider<PlaybackViewModel> playbackViewModelProvider;

    public HomeFragmentMembersInjector(Provider<Dispatcher<Object>> dispatcherProvider, Provider<Navigator> navigatorProvider, Provider<ExecutorProvider> executorProvider, Provider<PlaybackViewModel> playbackViewModelProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
        this.executorProvider = executorProvider;
        this.playbackViewModelProvider = playbackViewModelProvider;
    }

    /**
     * Assigns the given value directly, replacing whatever the field held before.
     */
    public static void injectNavigator(HomeFragment receiver, Navigator navigator) {
        receiver.navigator = navigator;
    }

    public static void injectExecutorProvider(HomeFragment receiver, ExecutorProvider provider) {
        receiver.executorProvider = provider;
    }

    public static void injectPlaybackViewModel(HomeFragment receiver, PlaybackViewModel playbackViewModel) {
        receiver.playbackViewModel = playbackViewModel;
    }
}
