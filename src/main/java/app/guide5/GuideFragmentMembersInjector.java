/*
 * Sets a GuideFragment's injected dependencies: the static methods write the adapter, view model
 * factory and view model straight into the fragment's package-private fields, which is possible
 * only from this package. The constructor just stores four providers. These assignments must
 * happen before the fragment's onCreateView, which builds its view model from the factory and
 * wires up the adapter.
 */
package app.guide5;

import androidx.lifecycle.ViewModelProvider;

import app.guide3.GuideViewModel;
import app.inject.Dispatcher;

import javax.inject.Provider;

public final class GuideFragmentMembersInjector  {
    private final Provider<Dispatcher<Object>> busProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<GuideViewModel> viewModelProvider;
    private final Provider<ChannelGuideAdapter> channelAdapterProvider;

    public GuideFragmentMembersInjector(Provider<Dispatcher<Object>> busProvider,
                                        Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                        Provider<GuideViewModel> viewModelProvider,
                                        Provider<ChannelGuideAdapter> channelAdapterProvider) {

        this.busProvider = busProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewModelProvider = viewModelProvider;
        this.channelAdapterProvider = channelAdapterProvider;
    }


    public static void injectChannelAdapter(GuideFragment instance, ChannelGuideAdapter channelAdapter) {
        instance.adapter = channelAdapter;
    }

    public static void injectViewModelFactory(GuideFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * onCreateView overwrites this with a view model built by the factory.
     */
    public static void injectViewModel(GuideFragment instance, GuideViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
