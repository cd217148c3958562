/*
 * Dagger factory for ConnectivityInterceptor. Each get() pulls a Context from the provider and
 * builds a new interceptor, so separate calls give separate instances. create wraps a provider in
 * a factory, and newInstance builds an interceptor directly from a Context.
 */
package connectivity;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectivityInterceptorFactory implements Factory<ConnectivityInterceptor> {
    private final Provider<Context> contextProvider;

    public ConnectivityInterceptorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConnectivityInterceptorFactory create(Provider<Context> contextProvider) {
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
