/*
 * Dagger factory for the OkHttp disk Cache. get() takes a Context from its provider and returns
 * CacheModule's 10,485,760-byte Cache in that context's cache directory.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class DiskCacheProvider implements Factory<Cache> {
    private final Provider<Context> contextProvider;

    public DiskCacheProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Cache get() {
        // Each call constructs a new Cache object over the same directory.
        return provideDiskCache(contextProvider.get());
    }

    public static Cache provideDiskCache(Context context) {
        return Preconditions.checkNotNullFromProvides(CacheModule.provideDiskCacheDirectory(context));
    }

    public static DiskCacheProvider create(Provider<Context> contextProvider) {
        return new DiskCacheProvider(contextProvider);
    }
}
