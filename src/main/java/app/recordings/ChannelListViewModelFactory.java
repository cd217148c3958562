/*
 * Holds one provider per ChannelListViewModel dependency and builds the view model on demand. The
 * constructor and create only store the providers. get() resolves each provider and passes the
 * values to newInstance, which calls the view model constructor in the same argument order.
 * Whether two view models share a dependency depends on the provider, not on this class.
 */
package app.recordings;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ListApi;
import app.config.AppConfig;
import app.session.SessionProvider;
import app.executors.ExecutorProvider;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Builds a ChannelListViewModel. Every get() call yields a new view model.
 */
public final class ChannelListViewModelFactory implements Factory<ChannelListViewModel> {
  /**
   * Providers are kept rather than their values, so nothing is created until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ListApi> listApiProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<ExecutorProvider> executorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionProvider> sessionProviderProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> jsonSerializerProvider;

  public ChannelListViewModelFactory(Provider<Context> contextProvider,
      Provider<ListApi> listApiProvider, Provider<ChannelRepository> channelRepositoryProvider,
      Provider<ExecutorProvider> executorProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionProvider> sessionProviderProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> jsonSerializerProvider) {
    // These assignments only store the providers and call none of them, so building the factory
    // creates no dependency.
    this.contextProvider = contextProvider;
    this.listApiProvider = listApiProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.executorProvider = executorProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  /**
   * Does the same as the constructor, as a static entry point with the identical argument list.
   */
  public static ChannelListViewModelFactory create(Provider<Context> contextProvider,
      Provider<ListApi> listApiProvider, Provider<ChannelRepository> channelRepositoryProvider,
      Provider<ExecutorProvider> executorProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionProvider> sessionProviderProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> jsonSerializerProvider) {
    return new ChannelListViewModelFactory(contextProvider, listApiProvider, channelRepositoryProvider, executorProvider, appConfigProvider, sessionProviderProvider, preferencesProvider, jsonSerializerProvider);
  }

  /**
   * The argument order mirrors the ChannelListViewModel constructor. Reordering one side means
   * changing the other as well.
   */
  public static ChannelListViewModel newInstance(Context context, ListApi listApi,
      ChannelRepository channelRepository, ExecutorProvider executors, AppConfig appConfig,
      SessionProvider sessionProvider, SharedPreferences preferences,
      Gson jsonSerializer) {
    // All eight parameter types differ, so a mismatch between this call and the constructor shows
    // up as a compile error rather than as wrong wiring.
    return new ChannelListViewModel(context, listApi, channelRepository, executors, appConfig, sessionProvider, preferences, jsonSerializer);
  }

  /**
   * A provider that throws makes get() throw, and no view model is built; the providers are called
   * in argument order, starting with Context.
   */
  @Override
  public ChannelListViewModel get() {
    // Every provider is asked again on each call, so nothing is held here between calls. The view
    // model gets whatever instance each provider returns at that moment.
    return newInstance(contextProvider.get(), listApiProvider.get(), channelRepositoryProvider.get(), executorProvider.get(), appConfigProvider.get(), sessionProviderProvider.get(), preferencesProvider.get(), jsonSerializerProvider.get());
  }
}
