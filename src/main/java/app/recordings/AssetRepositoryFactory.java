/*
 * Dagger factory that builds a new AssetRepository on each get(), taking a VodApi and a
 * SessionProvider from its providers every time. newInstance builds one directly without
 * providers.
 */
package app.recordings;

import javax.inject.Provider;

import app.api.VodApi;

import app.session.SessionProvider;

import dagger.internal.Factory;

public final class AssetRepositoryFactory implements Factory<AssetRepository> {
    private final Provider<VodApi> vodApi;

    private final Provider<SessionProvider> sessionProvider;

    public AssetRepositoryFactory(Provider<VodApi> provider, Provider<SessionProvider> provider2) {
        this.vodApi = provider;
        this.sessionProvider = provider2;
    }

    public static AssetRepositoryFactory create(Provider<VodApi> provider, Provider<SessionProvider> provider2) {
        return new AssetRepositoryFactory(provider, provider2);
    }

    public static AssetRepository newInstance(VodApi vodApi, SessionProvider sessionProvider) {
        return new AssetRepository(vodApi, sessionProvider);
    }

    @Override
    public AssetRepository get() {
        // Nothing is cached here, so whether the two dependencies are shared depends on the
        // providers passed in.
        return newInstance(vodApi.get(), sessionProvider.get());
    }
}
