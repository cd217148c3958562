package app.guide;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import app.navigation.Navigator;

/**
 * These setters fill MoreFragment's package-private fields. They must run before onCreateView, which uses
 * viewModelFactory and guideFragment.
 */
public final class MoreFragmentMembersInjector {
    /**
     * The providers are only stored; the static setters below take values directly.
     */
    private final Provider<app.inject.Dispatcher<Object>> eventBusProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<GuideFragment> guideFragmentProvider;

    private final Provider<Navigator> backHandlerProvider;

    public MoreFragmentMembersInjector(Provider<app.inject.Dispatcher<Object>> eventBusProvider,
                                       Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                       Provider<GuideFragment> guideFragmentProvider,
                                       Provider<Navigator> backHandlerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.guideFragmentProvider = guideFragmentProvider;
        this.backHandlerProvider = backHandlerProvider;
    }

    /**
     * backHandler is what isReady calls to navigate back.
     */
    public static void injectBackHandler(MoreFragment instance, Navigator backHandler) {
        instance.backHandler = backHandler;
    }

    /**
     * This must be the same GuideFragment that onCreateView places in more_fragment and that onResume loads.
     */
    public static void injectGuideFragment(MoreFragment instance, GuideFragment guideFragment) {
        // Passing a different instance here would mean onCreateView places one guide while
        // onResume loads another.
        instance.guideFragment = guideFragment;
    }

    public static void injectViewModelFactory(MoreFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // onCreateView calls create on this factory, so a null here fails there.
        instance.viewModelFactory = viewModelFactory;
    }
}
