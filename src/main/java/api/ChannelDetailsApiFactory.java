/*
 * Supplies ChannelDetailsApi instances to dependency injection. The constructor only keeps the two
 * providers. Each get() asks them for a current executor and request factory and hands both to
 * newInstance, which calls the constructor, so no instance is cached. The static create is the
 * usual way to obtain the factory itself.
 */
package api;

import app.api.ChannelDetailsApi;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for ChannelDetailsApi.
 */
public final class ChannelDetailsApiFactory implements Factory<ChannelDetailsApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public ChannelDetailsApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static ChannelDetailsApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new ChannelDetailsApiFactory(clientProvider, requestFactoryProvider);
  }

  public static ChannelDetailsApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new ChannelDetailsApi(client, requestFactory);
  }

  @Override
  public ChannelDetailsApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
