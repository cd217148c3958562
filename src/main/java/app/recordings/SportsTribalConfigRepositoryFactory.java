/*
 * Dagger factory for the config repository that holds providers for SharedPreferences, Gson and
 * ConfigApi. get() asks all three for a value on each call and builds a new repository, whose
 * constructor reads the saved config again. newInstance builds one directly without providers.
 */
package app.recordings;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.api.ConfigApi;

import dagger.internal.Factory;

public final class SportsTribalConfigRepositoryFactory implements Factory<SportsTribalConfigRepository> {
    private final Provider<SharedPreferences> preferences;

    private final Provider<Gson> jsonSerializer;

    private final Provider<ConfigApi> configApi;

    public SportsTribalConfigRepositoryFactory(Provider<SharedPreferences> provider, Provider<Gson> provider2, Provider<ConfigApi> provider3) {
        this.preferences = provider;
        this.jsonSerializer = provider2;
        this.configApi = provider3;
    }

    public static SportsTribalConfigRepositoryFactory create(Provider<SharedPreferences> provider, Provider<Gson> provider2, Provider<ConfigApi> provider3) {
        return new SportsTribalConfigRepositoryFactory(provider, provider2, provider3);
    }

    public static SportsTribalConfigRepository newInstance(SharedPreferences preferences, Gson jsonSerializer, ConfigApi configApi) {
        return new SportsTribalConfigRepository(preferences, jsonSerializer, configApi);
    }

    @Override
    public SportsTribalConfigRepository get() {
        // No instance is cached here. Each repository from a separate call keeps its own in-memory
        // config copy.
        return newInstance(preferences.get(), jsonSerializer.get(), configApi.get());
    }
}
