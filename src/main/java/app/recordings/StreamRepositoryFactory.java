/*
 * Dagger factory that builds a new StreamRepository on each get(), taking a StreamApi and a
 * SessionProvider from its providers every time. newInstance builds one directly without
 * providers.
 */
package app.recordings;

import javax.inject.Provider;

import app.api.StreamApi;

import app.session.SessionProvider;

import dagger.internal.Factory;

public final class StreamRepositoryFactory implements Factory<StreamRepository> {
    private final Provider<StreamApi> streamApi;

    private final Provider<SessionProvider> sessionProvider;

    public StreamRepositoryFactory(Provider<StreamApi> provider, Provider<SessionProvider> provider2) {
        this.streamApi = provider;
        this.sessionProvider = provider2;
    }

    public static StreamRepositoryFactory create(Provider<StreamApi> provider, Provider<SessionProvider> provider2) {
        return new StreamRepositoryFactory(provider, provider2);
    }

    public static StreamRepository newInstance(StreamApi streamApi, SessionProvider sessionProvider) {
        return new StreamRepository(streamApi, sessionProvider);
    }

    @Override
    public StreamRepository get() {
        // Nothing is cached here, so any sharing of dependencies comes from the providers.
        return newInstance(streamApi.get(), sessionProvider.get());
    }
}
