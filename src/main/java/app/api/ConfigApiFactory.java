/*
 * Produces ConfigApi objects for the dependency injection graph. The two providers are stored when
 * the factory is built and read only in get(), so each get() asks both providers again and returns
 * a new ConfigApi. Callers that already hold an executor and a request factory can use newInstance
 * and skip the providers.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public ConfigApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static ConfigApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new ConfigApiFactory(clientProvider, requestFactoryProvider);
  }

  public static ConfigApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new ConfigApi(client, requestFactory);
  }

  @Override
  public ConfigApi get() {
    // The executor is fetched before the request factory, which matches the constructor's argument
    // order.
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
