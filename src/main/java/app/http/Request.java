/*
 * Mutable, fluent description of an HTTP call: method, base URL with path segments, query
 * parameters, headers, body, timeout class, and the Type the response is read into. Setters return
 * the same instance for chaining. toUrl joins the URL, segments and query into one string,
 * optionally masking the query values.
 */
package app.http;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import net.cytalix.ApiBody;

public class Request<T> {
    public ApiBody body;
    public Map<String, String> headers;
    public boolean ignoreCache;
    public HttpMethod method;
    public List<String> pathSegments;
    public Map<String, String> queryParams;
    /**
     * Any Type, so a generic target such as a ParameterizedTypeImpl fits as well as a plain class.
     */
    public Type type;
    public String url;
    public Timeout timeout;

    public Request(Class<T> type2) {
        this((Type) type2);
    }

    public Request(Type type2) {
        this.type = type2;
        this.method = HttpMethod.GET;
        this.pathSegments = new ArrayList<>();
        this.queryParams = new HashMap<>();
        this.headers = new HashMap<>();
        this.ignoreCache = false;
    }

    /**
     * Joins segments with single slashes: url "a" with segments "b" and "c" gives "a/b/c", and url
     * "a/" with "b" gives "a/b". A null url gives "/b". Segments are appended unencoded.
     */
    private String buildPath() {
        String path = this.url;
        if (path == null) {
            path = "";
        }
        for (String segment : this.pathSegments) {
            if (StringUtils.endsWith(path, "/")) {
                path = path + segment;
            } else {
                path = path + "/" + segment;
            }
        }
        return path;
    }

    // With mask set, every value is replaced by "XXX".
    private String buildQuery(boolean mask) {
        StringBuilder query = new StringBuilder();
        // Parameters come out in HashMap iteration order, not insertion order; keys and values are
        // not URL-encoded.
        for (Map.Entry<String, String> param : this.queryParams.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(key);
            query.append("=");
            if (mask) {
                value = "XXX";
            }
            query.append(value);
        }
        return query.toString();
    }

    private void putParam(String key, String value, Map<String, String> params) {
        putParamChecked(key, value, params, true);
    }

    // An empty value removes the key.
    private void putParamChecked(String key, String value, Map<String, String> params, boolean forcePut) {
        // putParam always passes forcePut true, which overwrites an existing key; with false an
        // existing value is kept. Empty keys are ignored entirely.
        if (params != null && (forcePut || !params.containsKey(key))) {
            if (!StringUtils.isNotEmpty(key)) {
                return;
            }
            if (StringUtils.isNotEmpty(value)) {
                params.put(key, value);
            } else {
                params.remove(key);
            }
        }
    }

    public Request<T> setUrl(String url2) {
        this.url = url2;
        return this;
    }

    public Request<T> setBody(ApiBody body2) {
        this.body = body2;
        return this;
    }

    public Request<T> delete() {
        this.method = HttpMethod.DELETE;
        return this;
    }

    public Request<T> get() {
        this.method = HttpMethod.GET;
        return this;
    }

    public Request<T> addHeader(String key, String value) {
        putParam(key, value, this.headers);
        return this;
    }

    public Request<T> addPathSegment(String seg) {
        this.pathSegments.add(seg);
        return this;
    }

    public Request<T> post() {
        this.method = HttpMethod.POST;
        return this;
    }

    /**
     * Doubles go through String.valueOf, so 1 is sent as "1.0".
     */
    public Request<T> addQueryParam(String key, double value) {
        putParam(key, String.valueOf(value), this.queryParams);
        return this;
    }

    public Request<T> addQueryParam(String key, int value) {
        putParam(key, String.valueOf(value), this.queryParams);
        return this;
    }

    public Request<T> addQueryParam(String key, Boolean value) {
        // A null Boolean becomes a null value, which removes the key instead of storing "null".
        putParam(key, value != null ? String.valueOf(value) : null, this.queryParams);
        return this;
    }

    public Request<T> addQueryParam(String key, String value) {
        putParam(key, value, this.queryParams);
        return this;
    }

    public Request<T> setTimeout(Timeout timeout2) {
        this.timeout = timeout2;
        return this;
    }

    /**
     * hideArgs masks only query values; path segments still appear. An empty query adds no "?".
     */
    public String toUrl(boolean hideArgs) {
        StringBuilder b = new StringBuilder();
        b.append(buildPath());
        String query = buildQuery(hideArgs);
        if (StringUtils.isNotBlank(query)) {
            b.append("?").append(query);
        }
        return b.toString();
    }

    public Request<T> setUserAgent(String userAgent) {
        return addHeader("User-Agent", userAgent);
    }

    public enum HttpMethod {
        GET,
        POST,
        DELETE,
        PUT,
        OPTIONS,
        HEAD,
        CONNECT,
        TRACE,
        PATCH
    }

    public enum Timeout {
        DEFAULT,
        SHORT,
        LONG
    }
}
