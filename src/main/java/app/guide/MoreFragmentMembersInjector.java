package app.guide;

import androidx.lifecycle.ViewModelProvider;

import ba.a_2;
import navigation.Navigator;

/**
 * These setters fill MoreFragment's package-private fields. They must run before g1, which uses
 * viewModelFactory and guideFragment.
 */
public final class MoreFragmentMembersInjector {
    private final a_2<w9.e_2<Object>> eventBusProvider;

    private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final a_2<GuideFragment> guideFragmentProvider;

    private final a_2<Navigator> backHandlerProvider;

    public MoreFragmentMembersInjector(a_2<w9.e_2<Object>> eventBusProvider,
                                       a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
                                       a_2<GuideFragment> guideFragmentProvider,
                                       a_2<Navigator> backHandlerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.guideFragmentProvider = guideFragmentProvider;
        this.backHandlerProvider = backHandlerProvider;
    }

    /**
     * backHandler is used by isReady to navigate back.
     */
    public static void injectBackHandler(MoreFragment instance, Navigator backHandler) {
        instance.backHandler = backHandler;
    }

    /**
     * This must be the same GuideFragment that g1 places in more_fragment and that x1 loads.
     */
    public static void injectGuideFragment(MoreFragment instance, GuideFragment guideFragment) {
        instance.guideFragment = guideFragment;
    }

    public static void injectViewModelFactory(MoreFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
