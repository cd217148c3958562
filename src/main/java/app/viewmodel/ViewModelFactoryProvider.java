package app.viewmodel;

import androidx.lifecycle.ViewModel;

import ba.a_2;

import java.util.Map;

import y9.d_2;

/**
 * Each get() builds a new MapViewModelFactory from the creator map read from creatorsProvider at
 * that moment.
 */
public final class ViewModelFactoryProvider implements d_2<MapViewModelFactory> {
  private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static ViewModelFactoryProvider create(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  /**
   * Builds the factory from an already resolved map, without going through creatorsProvider.
   */
  public static MapViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, a_2<ViewModel>> creators) {
    return new MapViewModelFactory(creators);
  }

  @Override
  public MapViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }
}
