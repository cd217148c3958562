/*
 * Provides StreamApi objects to the dependency injection graph. The providers are saved at
 * construction and read only in get(), so each get() call takes the current executor and request
 * factory from them and builds a new StreamApi. newInstance builds one directly from dependencies
 * the caller already holds.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamApiFactory implements Factory<StreamApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public StreamApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static StreamApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new StreamApiFactory(clientProvider, requestFactoryProvider);
  }

  public static StreamApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new StreamApi(client, requestFactory);
  }

  @Override
  public StreamApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
