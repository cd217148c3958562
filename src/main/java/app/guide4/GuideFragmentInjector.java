package app.guide4;

import androidx.lifecycle.e0_2;

import ba.a_2;

import app.navigation.Navigator;

import app.inject.Dispatcher;

/**
 * The static inject methods assign GuideFragment's package-private fields directly, so those
 * fields must stay non-private and in this package.
 */
public final class GuideFragmentInjector {

    private final a_2<GuideAdapter> adapterProvider;
    private final a_2<Navigator> helperProvider;
    private final a_2<e0_2.b_2> factoryProvider;
    private final a_2<Dispatcher<Object>> androidInjector;

    public GuideFragmentInjector(a_2<Dispatcher<Object>> androidInjector,
                                 a_2<GuideAdapter> adapterProvider,
                                 a_2<Navigator> helperProvider,
                                 a_2<e0_2.b_2> factoryProvider) {
        this.androidInjector = androidInjector;
        this.adapterProvider = adapterProvider;
        this.helperProvider = helperProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each method writes a single field with no null check.
     */
    public static void injectHelper(GuideFragment instance, Navigator helper) {
        instance.helper = helper;
    }

    public static void injectViewModelFactory(GuideFragment instance, e0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(GuideFragment instance, GuideAdapter adapter) {
        instance.adapter = adapter;
    }

}
