/*
 * Hands out VodApi objects for the dependency injection graph. The providers are stored once and
 * read only in get(), so every get() call obtains the executor and request factory again and
 * returns a new VodApi. newInstance builds one directly when the caller already has both
 * dependencies.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VodApiFactory implements Factory<VodApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public VodApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static VodApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new VodApiFactory(clientProvider, requestFactoryProvider);
  }

  public static VodApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new VodApi(client, requestFactory);
  }

  @Override
  public VodApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
