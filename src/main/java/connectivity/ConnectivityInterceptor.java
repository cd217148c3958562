package connectivity;

import android.content.Context;

import core.ConnectivityChecker;

import ua.f0_2;
import ua.y_2;

/**
 * Checks connectivity before each request and throws ConnectivityException without proceeding when
 * offline.
 */
public class ConnectivityInterceptor implements y_2 {

    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public f0_2 a(y_2.a_2 chain) {
        try {
            if (!ConnectivityChecker.isConnected(context)) {
                throw new ConnectivityException();
            }
            return chain.a(chain.e().i().b());
        } catch (Throwable throwable) {
            // Every throwable, including the checked ConnectivityException, is rethrown as is
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
