/*
 * Holds providers for a dispatcher, a ViewModel factory, an AppRepository and a Clock. Its static
 * methods write injected values straight into GridGuideFragment's package-private fields. Each of
 * those methods is a plain assignment with no null check, so whatever is passed, null included, is
 * what onCreateView later uses.
 */
package com.soldetor.sportstribaltv.guide.grid;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import app.repository.AppRepository;

import app.inject.Dispatcher;

public final class GridGuideFragmentInjector {
  private final Provider<Dispatcher<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRepository> imageToolProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The constructor only stores the four providers and calls get on none of them.
   */
  public GridGuideFragmentInjector(Provider<Dispatcher<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRepository> imageToolProvider, Provider<Clock> clockProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageToolProvider = imageToolProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * These must run before onCreateView, which reads viewModelFactory, imageTool and clock.
   */
  public static void injectClock(GridGuideFragment instance,
      Clock clock) {
    instance.clock = clock;
  }

  public static void injectImageTool(GridGuideFragment instance, AppRepository imageTool) {
    instance.imageTool = imageTool;
  }

  public static void injectViewModelFactory(GridGuideFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
