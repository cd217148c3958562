/*
 * Dagger factory that wraps an AuthStore provider and builds a new SessionToken on each get(),
 * asking the provider again every time; newInstance() does the same from a store already in hand.
 */
package app.recordings;

import app.auth.AuthStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionTokenFactory implements Factory<SessionToken> {
    private final Provider<AuthStore> provider;

    public SessionTokenFactory(Provider<AuthStore> provider) {
        this.provider = provider;
    }

    public static SessionTokenFactory create(Provider<AuthStore> provider) {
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
