package app.recordings;

import app.auth.AuthStore;

import ba.a_2;

import y9.d_2;

/**
 * Every get() builds a new SessionToken around the AuthStore taken from provider at that moment,
 * so no instance is shared.
 */
public final class SessionTokenFactory implements d_2<SessionToken> {
    private final a_2<AuthStore> provider;

    public SessionTokenFactory(a_2<AuthStore> provider) {
        this.provider = provider;
    }

    public static SessionTokenFactory create(a_2<AuthStore> provider) {
        return new SessionTokenFactory(provider);
    }

    public static SessionToken newInstance(AuthStore store) {
        return new SessionToken(store);
    }

    @Override
    public SessionToken get() {
        return newInstance(provider.get());
    }
}
