/*
 * Holds a ViewModel factory provider and assigns the factory to MainActivity's package-private
 * field, which onCreate needs before it creates the PlaybackViewModel.
 */
package com.soldetor.sportstribaltv.main;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class MainActivityInjector {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
