/*
 * Dagger factory for ChannelRepository that holds one provider for each of the three constructor
 * arguments. get() asks each provider for a value on every call and builds a new repository, so
 * nothing is cached at this level. newInstance builds one directly without providers.
 */
package app.recordings;

import javax.inject.Provider;

import app.api.ChannelApi;

import app.session.SessionProvider;

import dagger.internal.Factory;

public final class ChannelRepositoryFactory implements Factory<ChannelRepository> {
    private final Provider<ChannelApi> channelApi;

    private final Provider<SessionProvider> sessionProvider;

    private final Provider<FavoriteChannelsStore> favoriteChannelsStore;

    public ChannelRepositoryFactory(Provider<ChannelApi> provider, Provider<SessionProvider> provider2, Provider<FavoriteChannelsStore> provider3) {
        this.channelApi = provider;
        this.sessionProvider = provider2;
        this.favoriteChannelsStore = provider3;
    }

    public static ChannelRepositoryFactory create(Provider<ChannelApi> provider, Provider<SessionProvider> provider2, Provider<FavoriteChannelsStore> provider3) {
        return new ChannelRepositoryFactory(provider, provider2, provider3);
    }

    public static ChannelRepository newInstance(ChannelApi channelApi, SessionProvider sessionProvider, FavoriteChannelsStore favoriteChannelsStore) {
        return new ChannelRepository(channelApi, sessionProvider, favoriteChannelsStore);
    }

    @Override
    public ChannelRepository get() {
        // Because every call builds a new ChannelRepository, instances from separate calls share
        // only what the providers themselves share.
        return newInstance(channelApi.get(), sessionProvider.get(), favoriteChannelsStore.get());
    }
}
