package app.recordings;

import ba.a_2;

import app.api.VodApi;

import app.session.SessionProvider;

import y9.d_2;

/**
 * Every get() builds a new AssetRepository, which starts with all three states at IDLE and no
 * responses.
 */
public final class AssetRepositoryFactory implements d_2<AssetRepository> {
    private final a_2<VodApi> vodApi;

    private final a_2<SessionProvider> sessionProvider;

    public AssetRepositoryFactory(a_2<VodApi> provider, a_2<SessionProvider> provider2) {
        this.vodApi = provider;
        this.sessionProvider = provider2;
    }

    public static AssetRepositoryFactory create(a_2<VodApi> provider, a_2<SessionProvider> provider2) {
        return new AssetRepositoryFactory(provider, provider2);
    }

    /**
     * Builds without providers, in the same argument order as the constructor.
     */
    public static AssetRepository newInstance(VodApi vodApi, SessionProvider sessionProvider) {
        return new AssetRepository(vodApi, sessionProvider);
    }

    @Override
    public AssetRepository get() {
        return newInstance(vodApi.get(), sessionProvider.get());
    }
}
