/*
 * Sets the view model factory on a ChannelEpgFragment. The field is package-private, so this
 * injector, in the same package, assigns it directly. This must happen before the fragment's
 * onCreateView, which reads the factory to create its view model.
 */
package app.epg;

import androidx.lifecycle.ViewModelProvider;

import app.inject.Dispatcher;
import javax.inject.Provider;

public final class ChannelEpgFragment_MembersInjector {
  private final Provider<Dispatcher<Object>> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChannelEpgFragment_MembersInjector(
      Provider<Dispatcher<Object>> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(
      ChannelEpgFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
