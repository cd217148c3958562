/*
 * Supplies PositionApi objects to the dependency injection graph. The providers are kept from
 * construction and read only in get(), so every get() call fetches the executor and the request
 * factory again and builds a new PositionApi. newInstance lets code that already holds both
 * dependencies build one directly.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PositionApiFactory implements Factory<PositionApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public PositionApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static PositionApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new PositionApiFactory(clientProvider, requestFactoryProvider);
  }

  public static PositionApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new PositionApi(client, requestFactory);
  }

  @Override
  public PositionApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
