package app.recordings;

import android.content.SharedPreferences;

import ba.a_2;

import k7.e_2;

import app.api.ConfigApi;

import y9.d_2;

/**
 * Every get() builds a new repository, and each one reads "PREF_CONFIG" again in its constructor.
 */
public final class SportsTribalConfigRepositoryFactory implements d_2<SportsTribalConfigRepository> {
    private final a_2<SharedPreferences> preferences;

    private final a_2<e_2> jsonSerializer;

    private final a_2<ConfigApi> configApi;

    public SportsTribalConfigRepositoryFactory(a_2<SharedPreferences> provider, a_2<e_2> provider2, a_2<ConfigApi> provider3) {
        this.preferences = provider;
        this.jsonSerializer = provider2;
        this.configApi = provider3;
    }

    public static SportsTribalConfigRepositoryFactory create(a_2<SharedPreferences> provider, a_2<e_2> provider2, a_2<ConfigApi> provider3) {
        return new SportsTribalConfigRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * Builds without providers, in the same argument order as the constructor.
     */
    public static SportsTribalConfigRepository newInstance(SharedPreferences preferences, e_2 jsonSerializer, ConfigApi configApi) {
        return new SportsTribalConfigRepository(preferences, jsonSerializer, configApi);
    }

    @Override
    public SportsTribalConfigRepository get() {
        return newInstance(preferences.get(), jsonSerializer.get(), configApi.get());
    }
}
