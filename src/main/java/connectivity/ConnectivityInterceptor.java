/*
 * OkHttp interceptor that asks ConnectivityChecker before each request and fails the call with
 * ConnectivityException when there is no connection. Otherwise it forwards a rebuilt copy of the
 * request down the chain.
 */
package connectivity;

import android.content.Context;

import core.ConnectivityChecker;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            if (!ConnectivityChecker.isConnected(context)) {
                throw new ConnectivityException();
            }
            // newBuilder().build() makes an equivalent request, because no builder changes are
            // applied.
            return chain.proceed(chain.request().newBuilder().build());
        } catch (Throwable throwable) {
            // Every failure is caught here, including ConnectivityException and I/O errors from
            // proceed. Each one is rethrown as the same object, not wrapped, even though intercept
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
