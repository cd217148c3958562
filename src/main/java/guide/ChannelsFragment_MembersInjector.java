/*
 * Holds providers for the fragment's dependencies and has one static method per field it fills,
 * writing the navigator, executors, adapter and view model factory into the fragment's
 * package-private fields. These must be set before onCreateView runs, since it calls
 * viewModelFactory.create and configures channelAdapter straight away, and before onResume, which
 * uses appExecutors for the refresh timer. Each method only assigns the field it names and does no
 * checks.
 */
package guide;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.inject.Dispatcher;

import app.executors.ExecutorProvider;

import app.navigation.Navigator;

public final class ChannelsFragment_MembersInjector {
  private final Provider<Dispatcher<Object>> eventBusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ChannelGuideAdapter> channelAdapterProvider;

  private final Provider<Navigator> presenterProvider;

  private final Provider<ExecutorProvider> appExecutorsProvider;

  public ChannelsFragment_MembersInjector(Provider<Dispatcher<Object>> eventBusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ChannelGuideAdapter> channelAdapterProvider,
      Provider<Navigator> presenterProvider,
      Provider<ExecutorProvider> appExecutorsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.channelAdapterProvider = channelAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static void injectPresenter(ChannelsFragment instance, Navigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppExecutors(ChannelsFragment instance, ExecutorProvider appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectChannelAdapter(ChannelsFragment instance,
      ChannelGuideAdapter channelAdapter) {
    instance.channelAdapter = channelAdapter;
  }

  public static void injectViewModelFactory(ChannelsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
