/*
 * Turns an app.http.Request into an OkHttp call, runs it synchronously and fills an ApiResponse.
 * execute first builds the call through toHttpRequest and toBody. A RuntimeException there, or an
 * IOException while sending or reading, ends in failed, which sets a connection error. Otherwise
 * the status code is copied and a successful non-blank body is parsed with Gson into the request's
 * type. A failed status, or a body Gson cannot parse, is kept as errorBody text. Every returned
 * response carries the time it was finished.
 */
package httpapi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soldetor.generic.apiclient.response.ApiIOError;
import com.soldetor.generic.apiclient.response.ApiResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.ApiRequestExecutor;
import api.TimeoutConfig;
import app.http.Request;
import net.cytalix.ApiBody;
import net.cytalix.JsonObjectBody;
import net.cytalix.JsonStringBody;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Runs an app.http.Request through OkHttp on the calling thread. The response body is parsed by
 * Gson into the request's type; a failed call never throws but answers with ioError set.
 */
public class HttpApiRequestExecutor implements ApiRequestExecutor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Gson gson;

    /** The cache store is not used: responses are cached by OkHttp's own cache in the client. */
    public HttpApiRequestExecutor(OkHttpClient client, Gson gson, CacheStore cacheStore, TimeoutConfig timeoutConfig) {
        // Derives a client with the configured timeouts. newBuilder shares the given client's
        // connection pool and cache, and leaves that client's own timeouts unchanged.
        this.client = client.newBuilder()
                .connectTimeout(timeoutConfig.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutConfig.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutConfig.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        this.gson = gson;
    }

    @Override
    public <T> ApiResponse<T> execute(Request<T> request) {
        // Filled step by step. failed reuses this object, so a response that fails while its body
        // is being read still carries its status code.
        ApiResponse<T> result = new ApiResponse<>();
        okhttp3.Request httpRequest;
        try {
            httpRequest = toHttpRequest(request);
        } catch (RuntimeException e) {
            // A missing or malformed URL, segment or header: the call cannot be sent.
            Timber.e(e, "Cannot build request %s", request.toUrl(true));
            return failed(result);
        }

        // try-with-resources closes the response, releasing the connection even when reading the
        // body throws.
        try (Response response = client.newCall(httpRequest).execute()) {
            result.code = response.code();
            ResponseBody body = response.body();
            // A ResponseBody can be consumed only once, so it is read here a single time and both
            // branches below use this text.
            String text = body != null ? body.string() : null;
            if (response.isSuccessful()) {
                // A blank body, or a Void request type, leaves data null on success; a 204 reply
                // with no content is an example.
                if (text != null && !text.trim().isEmpty()
                        && request.type != Void.class && request.type != void.class) {
                    try {
                        result.data = gson.fromJson(text, request.type);
                    } catch (JsonParseException e) {
                        Timber.e(e, "Unreadable response of %s", request.toUrl(true));
                        // An unparsable success body leaves data null and ioError unset; only
                        // errorBody tells it apart from an empty success.
                        result.errorBody = text;
                    }
                }
            } else {
                result.errorBody = text;
            }
        } catch (IOException e) {
            Timber.w(e, "Call failed: %s", request.toUrl(true));
            return failed(result);
        }
        result.time = System.currentTimeMillis();
        return result;
    }

    private static <T> ApiResponse<T> failed(ApiResponse<T> result) {
        result.ioError = new ApiIOError(ApiIOError.Type.CONNECTION_ERROR);
        result.time = System.currentTimeMillis();
        return result;
    }

    private okhttp3.Request toHttpRequest(Request<?> request) {
        // A null url, or one HttpUrl.parse rejects because it is not http or https, ends in the
        // exception below, which execute turns into a connection error.
        HttpUrl base = HttpUrl.parse(request.url != null ? request.url : "");
        if (base == null) {
            throw new IllegalArgumentException("Not an http(s) URL: " + request.url);
        }
        HttpUrl.Builder url = base.newBuilder();
        // OkHttp encodes path segments and query values itself, so they are given unencoded; for
        // example, segment "a b" is sent as a%20b.
        for (String segment : request.pathSegments) {
            url.addPathSegment(segment);
        }
        for (Map.Entry<String, String> param : request.queryParams.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url.build());
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            // header replaces any earlier value with the same name, so at most one value per
            // header name is sent.
            builder.header(header.getKey(), header.getValue());
        }
        if (request.ignoreCache) {
            // FORCE_NETWORK makes this call skip the cached copy and go to the network.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        // A null method counts as GET.
        Request.HttpMethod method = request.method != null ? request.method : Request.HttpMethod.GET;
        RequestBody body = null;
        // GET and HEAD never carry a body; OkHttp's method() rejects a body for them.
        if (method != Request.HttpMethod.GET && method != Request.HttpMethod.HEAD) {
            body = toBody(request.body);
            if (body == null && (method == Request.HttpMethod.POST
                    || method == Request.HttpMethod.PUT || method == Request.HttpMethod.PATCH)) {
                // OkHttp requires a body for POST, PUT and PATCH, so a missing one is sent as zero
                // bytes with no content type. DELETE and other methods may go without a body.
                body = RequestBody.create(null, new byte[0]);
            }
        }
        return builder.method(method.name(), body).build();
    }

    private RequestBody toBody(ApiBody body) {
        if (body == null) {
            return null;
        }
        // The body type decides the cast. JSON objects are serialised with the same Gson instance
        // that parses responses.
        switch (body.getBodyType()) {
            case JSON:
                return RequestBody.create(JSON, gson.toJson(((JsonObjectBody) body).object));
            case JSON_STRING:
                return RequestBody.create(JSON, ((JsonStringBody) body).json);
            case FORM_URL:
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> field : ((net.cytalix.FormBody) body).entrySet()) {
                    form.add(field.getKey(), field.getValue());
                }
                return form.build();
            default:
                // Any other body type sends no body, which for POST, PUT or PATCH becomes the
                // empty body made above.
                return null;
        }
    }
}
