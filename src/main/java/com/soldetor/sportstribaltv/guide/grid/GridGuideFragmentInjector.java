package com.soldetor.sportstribaltv.guide.grid;

import androidx.lifecycle.ViewModelProvider;

import ba.Provider;

import s9.AppRepository;

import app.inject.e_2;

/**
 * The static methods assign GridGuideFragment's package-private fields, which is why those fields
 * are not private.
 */
public final class GridGuideFragmentInjector {
  private final Provider<e_2<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRepository> imageToolProvider;

  private final Provider<ob.a_2> epgRepositoryProvider;

  public GridGuideFragmentInjector(Provider<e_2<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRepository> imageToolProvider, Provider<ob.a_2> epgRepositoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageToolProvider = imageToolProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  /**
   * These must run before onCreateView, which reads viewModelFactory, imageTool and epgRepository.
   */
  public static void injectEpgRepository(GridGuideFragment instance,
      ob.a_2 epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectImageTool(GridGuideFragment instance, AppRepository imageTool) {
    instance.imageTool = imageTool;
  }

  public static void injectViewModelFactory(GridGuideFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
