package app.recordings;

import ba.a_2;

import app.api.ChannelApi;

import app.session.SessionProvider;

import y9.d_2;

/**
 * Builds a new ChannelRepository on every get(), resolving the three providers at that moment.
 * Nothing is cached here.
 */
public final class ChannelRepositoryFactory implements d_2<ChannelRepository> {
    private final a_2<ChannelApi> channelApi;

    private final a_2<SessionProvider> sessionProvider;

    private final a_2<FavoriteChannelsStore> favoriteChannelsStore;

    public ChannelRepositoryFactory(a_2<ChannelApi> provider, a_2<SessionProvider> provider2, a_2<FavoriteChannelsStore> provider3) {
        this.channelApi = provider;
        this.sessionProvider = provider2;
        this.favoriteChannelsStore = provider3;
    }

    public static ChannelRepositoryFactory create(a_2<ChannelApi> provider, a_2<SessionProvider> provider2, a_2<FavoriteChannelsStore> provider3) {
        return new ChannelRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * Bypasses the providers. The arguments go to the constructor in the same order.
     */
    public static ChannelRepository newInstance(ChannelApi channelApi, SessionProvider sessionProvider, FavoriteChannelsStore favoriteChannelsStore) {
        return new ChannelRepository(channelApi, sessionProvider, favoriteChannelsStore);
    }

    @Override
    public ChannelRepository get() {
        return newInstance(channelApi.get(), sessionProvider.get(), favoriteChannelsStore.get());
    }
}
