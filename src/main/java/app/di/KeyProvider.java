/*
 * Dagger factory for a StringSupplier. get() takes a String from its provider and wraps it with
 * NetworkModule.staticKey, so the supplier returns that string each time.
 */
package app.di;

import app.remote.StringSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyProvider implements Factory<StringSupplier> {
    private final Provider<String> provider;

    public KeyProvider(Provider<String> provider) {
        this.provider = provider;
    }

    @Override
    public StringSupplier get() {
        return provideKey(provider.get());
    }

    public static StringSupplier provideKey(String s) {
        // Only the supplier is null-checked; a null string still yields a supplier, which returns
        // null.
        return Preconditions
                .checkNotNullFromProvides(NetworkModule.staticKey(s));
    }

    public static KeyProvider create(Provider<String> provider) {
        return new KeyProvider(provider);
    }
}
