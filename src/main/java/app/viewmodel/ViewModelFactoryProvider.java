package app.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

/**
 * Supplies MapViewModelFactory. get reads the current class-to-provider map and builds a new
 * factory each time. create and newInstance wrap the provider or the map directly.
 */
public final class ViewModelFactoryProvider implements Factory<MapViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  public static MapViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new MapViewModelFactory(creators);
  }

  @Override
  public MapViewModelFactory get() {
    // The map is fetched on each call, so the factory reflects whatever the provider returns at
    // that moment.
    return newInstance(creatorsProvider.get());
  }
}
