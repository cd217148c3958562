/*
 * Dagger factory that builds a ConnectivityViewModel from an injected AuthStore provider.
 */
package app.tv;

import app.auth.AuthStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConnectivityViewModelProvider implements Factory<ConnectivityViewModel> {
  private final Provider<AuthStore> connectivityProvider;

  public ConnectivityViewModelProvider(Provider<AuthStore> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  public static ConnectivityViewModelProvider create(
      Provider<AuthStore> connectivityProvider) {
    return new ConnectivityViewModelProvider(connectivityProvider);
  }

  public static ConnectivityViewModel createViewModel(AuthStore connectivity) {
    return new ConnectivityViewModel(connectivity);
  }

  /**
   * Asks the provider for an AuthStore on every call and returns a new view model each time. The
   * static methods build one without a factory instance.
   */
  @Override
  public ConnectivityViewModel get() {
    return createViewModel(connectivityProvider.get());
  }
}
