/*
 * Supplies RecordingApi objects to the dependency injection graph. Both providers are held from
 * construction and consulted only in get(), so each get() call requests a fresh executor and
 * request factory from them and wraps them in a new RecordingApi. newInstance does the same
 * construction for callers that already have both dependencies.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordingApiFactory implements Factory<RecordingApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public RecordingApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static RecordingApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new RecordingApiFactory(clientProvider, requestFactoryProvider);
  }

  public static RecordingApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new RecordingApi(client, requestFactory);
  }

  @Override
  public RecordingApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
