/*
 * Dagger factory that builds a CacheController from an AuthStore, a UserRepository and a
 * SportsTribalConfigRepository. Every get() builds a new controller from the current provider
 * values.
 */
package app.recordings;

import app.auth.AuthStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelRepositoryFactory2 implements Factory<CacheController> {
  /**
   * Field names do not match their types. configProvider supplies an AuthStore, channelsProvider a
   * UserRepository and epgProvider a SportsTribalConfigRepository, in CacheController's argument order.
   */
  private final Provider<AuthStore> configProvider;

  private final Provider<UserRepository> channelsProvider;

  private final Provider<SportsTribalConfigRepository> epgProvider;

  public ChannelRepositoryFactory2(Provider<AuthStore> configProvider,
      Provider<UserRepository> channelsProvider, Provider<SportsTribalConfigRepository> epgProvider) {
    this.configProvider = configProvider;
    this.channelsProvider = channelsProvider;
    this.epgProvider = epgProvider;
  }

  public static ChannelRepositoryFactory2 create(Provider<AuthStore> configProvider,
      Provider<UserRepository> channelsProvider,
      Provider<SportsTribalConfigRepository> epgProvider) {
    return new ChannelRepositoryFactory2(configProvider, channelsProvider, epgProvider);
  }

  public static CacheController newInstance(AuthStore config, UserRepository userChannelRepository,
      SportsTribalConfigRepository epgRepository) {
    // Arguments go to CacheController's constructor in the same order they are received.
    return new CacheController(config, userChannelRepository, epgRepository);
  }

  @Override
  public CacheController get() {
    // Takes one value from each provider per call, in CacheController's argument order.
    return newInstance(configProvider.get(), channelsProvider.get(), epgProvider.get());
  }
}
