/*
 * Creates UserApi objects for the dependency graph. get() resolves both providers on each call and
 * forwards the results to newInstance, so repeated calls return distinct UserApi instances holding
 * whatever the providers return. create is a static shorthand for the constructor, which stores
 * the providers without calling them.
 */
package api;

import app.api.UserApi;
import app.api.auth.AuthorizedRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for UserApi.
 */
public final class UserApiFactory implements Factory<UserApi> {
  private final Provider<AsyncApiRequestExecutor> clientProvider;
  private final Provider<AuthorizedRequestFactory> requestFactoryProvider;

  public UserApiFactory(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static UserApiFactory create(
      Provider<AsyncApiRequestExecutor> clientProvider,
      Provider<AuthorizedRequestFactory> requestFactoryProvider) {
    return new UserApiFactory(clientProvider, requestFactoryProvider);
  }

  public static UserApi newInstance(
      AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
    return new UserApi(client, requestFactory);
  }

  @Override
  public UserApi get() {
    return newInstance(clientProvider.get(), requestFactoryProvider.get());
  }
}
