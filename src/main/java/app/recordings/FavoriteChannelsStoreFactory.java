/*
 * Dagger factory that builds a new FavoriteChannelsStore from the SharedPreferences provider on
 * each get().
 */
package app.recordings;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FavoriteChannelsStoreFactory implements Factory<FavoriteChannelsStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public FavoriteChannelsStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static FavoriteChannelsStoreFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new FavoriteChannelsStoreFactory(preferencesProvider);
  }

  public static FavoriteChannelsStore newInstance(SharedPreferences preferences) {
    return new FavoriteChannelsStore(preferences);
  }

  @Override
  public FavoriteChannelsStore get() {
    // Each call reads the provider again and builds a fresh store, which reparses the stored ids.
    return newInstance(preferencesProvider.get());
  }
}
