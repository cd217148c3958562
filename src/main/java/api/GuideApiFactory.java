/*
 * Produces GuideApi for injection. Nothing is built until get(), which fetches the executor and
 * then the authorized request factory from their providers and constructs a fresh GuideApi through
 * newInstance. create and the constructor merely store the providers, and newInstance can also be
 * called directly with ready dependencies.
 */
package api;

import app.api.GuideApi;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for GuideApi.
 */
public final class GuideApiFactory implements Factory<GuideApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public GuideApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static GuideApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new GuideApiFactory(clientProvider, requestFactoryProvider);
  }

  public static GuideApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new GuideApi(client, requestFactory);
  }

  @Override
  public GuideApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
