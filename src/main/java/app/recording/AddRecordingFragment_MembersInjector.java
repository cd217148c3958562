/*
 * Keeps providers for a dispatcher and a ViewModelProvider.Factory, and offers
 * injectViewModelFactory, which writes a factory straight into AddRecordingFragment's
 * package-private viewModelFactory field; that field must be filled this way before the fragment's
 * onCreateView calls create on it.
 */
package app.recording;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.inject.Dispatcher;

public final class AddRecordingFragment_MembersInjector {
  private final Provider<Dispatcher<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddRecordingFragment_MembersInjector(Provider<Dispatcher<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(AddRecordingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
