/*
 * Keeps providers for a dispatcher and a view-model factory, and offers a static method that
 * writes the factory into MainRowsFragment's package-visible field.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.inject.Dispatcher;

public final class MainRowsFragmentInjector {
    private final Provider<Dispatcher<Object>> dispatcherProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public MainRowsFragmentInjector(Provider<Dispatcher<Object>> dispatcherProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Must run before the fragment's onCreateView, which hands this factory to ViewModelProvider.
     */
    public static void injectViewModelFactory(MainRowsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }


}
