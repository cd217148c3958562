/*
 * Dagger factory that builds a new GuideRepository from the GuideApi, SharedPreferences and
 * SessionProvider providers on each get().
 */
package app.recordings;

import android.content.SharedPreferences;

import app.api.GuideApi;
import app.session.SessionProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GuideRepositoryFactory implements Factory<GuideRepository> {
  private final Provider<GuideApi> guideApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the SessionProvider that becomes the repository's session source.
   */
  private final Provider<SessionProvider> executorProvider;

  public GuideRepositoryFactory(Provider<GuideApi> guideApiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SessionProvider> executorProvider) {
    this.guideApiProvider = guideApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.executorProvider = executorProvider;
  }

  public static GuideRepositoryFactory create(Provider<GuideApi> guideApiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SessionProvider> executorProvider) {
    return new GuideRepositoryFactory(guideApiProvider, preferencesProvider, executorProvider);
  }

  public static GuideRepository newInstance(GuideApi guideApi, SharedPreferences preferences,
      SessionProvider executors) {
    return new GuideRepository(guideApi, preferences, executors);
  }

  @Override
  public GuideRepository get() {
    // Takes one value from each provider per call, in constructor order, so every call yields a
    // separate repository with its own cache.
    return newInstance(guideApiProvider.get(), preferencesProvider.get(), executorProvider.get());
  }
}
