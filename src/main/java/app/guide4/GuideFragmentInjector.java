/*
 * Holds providers for the fragment's dependencies and offers static setters that write values into
 * a GuideFragment's package-private fields. The static inject methods take the values directly and
 * do not read the stored providers. adapter and viewModelFactory must be set before the fragment's
 * onCreateView runs, since it dereferences both.
 */
package app.guide4;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.navigation.Navigator;

import app.inject.Dispatcher;

public final class GuideFragmentInjector {

    private final Provider<GuideAdapter> adapterProvider;
    private final Provider<Navigator> helperProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<Dispatcher<Object>> androidInjector;

    public GuideFragmentInjector(Provider<Dispatcher<Object>> androidInjector,
                                 Provider<GuideAdapter> adapterProvider,
                                 Provider<Navigator> helperProvider,
                                 Provider<ViewModelProvider.Factory> factoryProvider) {
        this.androidInjector = androidInjector;
        this.adapterProvider = adapterProvider;
        this.helperProvider = helperProvider;
        this.factoryProvider = factoryProvider;
    }

    public static void injectHelper(GuideFragment instance, Navigator helper) {
        instance.helper = helper;
    }

    public static void injectViewModelFactory(GuideFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(GuideFragment instance, GuideAdapter adapter) {
        instance.adapter = adapter;
    }

}
