package app.home;

import androidx.lifecycle.ViewModelProvider;

import ba.a_2;

import app.inject.Dispatcher;

public final class MainRowsFragmentInjector {
    private final a_2<Dispatcher<Object>> dispatcherProvider;
    private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;
    public MainRowsFragmentInjector(a_2<Dispatcher<Object>> dispatcherProvider, a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Field injection; it must run before onCreateView, which calls viewModelFactory.create.
     */
    public static void injectViewModelFactory(MainRowsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }


}
