/*
 * Dagger factory for SharedPreferences. get() takes a Context from its provider and returns the
 * app's default preferences file through PreferencesModule. Any Context from the same app gives
 * the same file, and checkNotNullFromProvides throws NullPointerException if the module ever
 * returns null.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
    private final Provider<Context> provider;

    public SharedPreferencesProvider(Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(provider.get());
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        return Preconditions
                .checkNotNullFromProvides(PreferencesModule.provideDefaultPreferences(context));
    }

    public static SharedPreferencesProvider create(Provider<Context> provider) {
        return new SharedPreferencesProvider(provider);
    }
}
