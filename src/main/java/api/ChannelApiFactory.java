/*
 * Builds ChannelApi objects for the injection graph: get() pulls an executor and an authorized
 * request factory from the two providers and passes them to newInstance, so every call yields a
 * new ChannelApi. create wraps the providers in a factory, and newInstance lets code that already
 * holds both dependencies construct one directly.
 */
package api;

import app.api.ChannelApi;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for ChannelApi.
 */
public final class ChannelApiFactory implements Factory<ChannelApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public ChannelApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static ChannelApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new ChannelApiFactory(clientProvider, requestFactoryProvider);
  }

  public static ChannelApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new ChannelApi(client, requestFactory);
  }

  @Override
  public ChannelApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
