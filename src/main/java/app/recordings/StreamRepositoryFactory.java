package app.recordings;

import ba.a_2;

import app.api.StreamApi;

import app.session.SessionProvider;

import y9.d_2;

/**
 * Every get() returns a new StreamRepository built from the current values of both providers.
 * Nothing is cached.
 */
public final class StreamRepositoryFactory implements d_2<StreamRepository> {
    private final a_2<StreamApi> streamApi;

    private final a_2<SessionProvider> sessionProvider;

    public StreamRepositoryFactory(a_2<StreamApi> provider, a_2<SessionProvider> provider2) {
        this.streamApi = provider;
        this.sessionProvider = provider2;
    }

    public static StreamRepositoryFactory create(a_2<StreamApi> provider, a_2<SessionProvider> provider2) {
        return new StreamRepositoryFactory(provider, provider2);
    }

    /**
     * Builds without providers, in the same argument order as the constructor.
     */
    public static StreamRepository newInstance(StreamApi streamApi, SessionProvider sessionProvider) {
        return new StreamRepository(streamApi, sessionProvider);
    }

    @Override
    public StreamRepository get() {
        return newInstance(streamApi.get(), sessionProvider.get());
    }
}
