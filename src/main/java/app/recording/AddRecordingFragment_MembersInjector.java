package app.recording;

import androidx.lifecycle.e0_2;

import provider.Provider;

import app.inject.Dispatcher;

public final class AddRecordingFragment_MembersInjector {
  private final Provider<Dispatcher<Object>> injectorProvider;

  private final Provider<e0_2.b_2> viewModelFactoryProvider;

  public AddRecordingFragment_MembersInjector(Provider<Dispatcher<Object>> injectorProvider,
      Provider<e0_2.b_2> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Writes the package-private field directly. It must run before onCreateView, which dereferences
   * viewModelFactory to create the view model.
   */
  public static void injectViewModelFactory(AddRecordingFragment instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
