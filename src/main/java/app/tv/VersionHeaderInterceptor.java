/*
 * OkHttp interceptor that adds a fixed version header to each request before passing it down the
 * chain.
 */
package app.tv;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VersionHeaderInterceptor implements Interceptor {

    private static final String HEADER_VERSION = "X-Response-Version";
    private static final String VERSION_VALUE = "1.0";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a header with the same name already on the request is kept
        // alongside this one.
        builder.addHeader(HEADER_VERSION, VERSION_VALUE);

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
