package app.tv;

import ua.Interceptor;
import ua.Request;
import ua.Response;

/**
 * Every request proceeds as a rebuilt copy carrying the fixed header name and value.
 */
public class VersionHeaderInterceptor implements Interceptor {

    private static final String HEADER_VERSION = "X-Response-Version";
    private static final String VERSION_VALUE = "1.0";

    @Override
    public Response intercept(Chain chain) {

        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        builder.a(HEADER_VERSION, VERSION_VALUE);

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
