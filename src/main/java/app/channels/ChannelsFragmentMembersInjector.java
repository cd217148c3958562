/*
 * Assigns dependencies directly onto a ChannelsFragment's fields. The constructor keeps one
 * Provider for each dependency. The static methods each write a single field on a given fragment.
 */
package app.channels;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.inject.Dispatcher;
import app.navigation.Navigator;

public final class ChannelsFragmentMembersInjector {

    private final Provider<Dispatcher<Object>> lazy;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<ChannelAdapter> adapterProvider;
    private final Provider<Navigator> navigatorProvider;

    public ChannelsFragmentMembersInjector(
            Provider<Dispatcher<Object>> lazy,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ChannelAdapter> adapterProvider,
            Provider<Navigator> navigatorProvider) {
        this.lazy = lazy;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * The adapter given here becomes the fragment's channelAdapter field.
     * Its item clicks are reported to the fragment.
     */
    public static void injectAdapter(ChannelsFragment instance, ChannelAdapter adapter) {
        instance.channelAdapter = adapter;
        adapter.setListener(instance);
    }

    /**
     * Writes the navigator straight into the fragment's package-visible field.
     */
    public static void injectNavigator(ChannelsFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The factory stored here is used by onCreateView to create the fragment's view model, so it
     * must be set before the view is created.
     */
    public static void injectViewModelFactory(ChannelsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
