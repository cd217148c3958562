/*
 * Stateless Dagger factory for Gson. Each get() builds a new Gson from NetworkModule with the
 * ZonedDateTime adapter registered, and instance() hands out a single shared factory.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static Gson provideGson() {
        return Preconditions
                .checkNotNullFromProvides(NetworkModule.provideGsonBuilder());
    }

    public static GsonProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final GsonProvider INSTANCE = new GsonProvider();
    }
}
