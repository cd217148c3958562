package connectivity;

import android.content.Context;

import ba.a_2;

import y9.d_2;

/**
 * Each get() builds a new interceptor from the provider's current Context. newInstance skips the
 * provider.
 */
public final class ConnectivityInterceptorFactory implements d_2<ConnectivityInterceptor> {
    private final a_2<Context> contextProvider;

    public ConnectivityInterceptorFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConnectivityInterceptorFactory create(a_2<Context> contextProvider) {
        return new ConnectivityInterceptorFactory(contextProvider);
    }

    public static ConnectivityInterceptor newInstance(Context context) {
        return new ConnectivityInterceptor(context);
    }

    @Override
    public ConnectivityInterceptor get() {
        return newInstance(contextProvider.get());
    }
}
