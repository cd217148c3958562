/*
 * Performs one blocking HTTPS GET and returns its status code and body text. After construction
 * and any chained addHeader calls, execute appends the query built from the parameters, sends the
 * stored headers, reads the whole body and closes the stream and connection before returning.
 */
package app.net.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

public class HttpGetRequest {

    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value pairs separated by &, in the map's iteration order; for example
     * {a=1, b=null} gives a=1&b=. An empty map gives an empty string, and a null map throws
     * NullPointerException.
     */
    private String buildQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> entry = it.next();

        query.append(entry.getKey()).append("=");
        String value = entry.getValue();

        if (value == null) {
            value = "";
        }

        query.append(value);

        while (it.hasNext()) {
            entry = it.next();
            query.append("&").append(entry.getKey()).append("=");
            value = entry.getValue();

            if (value == null) {
                value = "";
            }

            query.append(value);
        }

        return query.toString();
    }

    private String appendQuery(String originalUrl, Map<String, String> params) {
        String query = buildQueryString(params);
        if (query.isEmpty()) {
            return originalUrl;
        }

        if (originalUrl.contains("?")) {
            return originalUrl + (originalUrl.endsWith("&") ? query : "&" + query);
        }

        return originalUrl + "?" + query;
    }

    private String readStream(InputStream inputStream) throws IOException {
        // Decodes the body as UTF-8, in chunks of up to 8192 chars, until end of stream.
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder builder = new StringBuilder();
        int len;
        while ((len = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, len);
        }
        return builder.toString();
    }

    public HttpResponse execute() throws IOException {
        InputStream is = null;
        String content = null;
        HttpsURLConnection conn = null;
        int statusCode;
        try {
            String requestUrl = appendQuery(url, params);
            Timber.v("GET Request URL: " + requestUrl);
            URL connUrl = new URL(requestUrl);
            conn = (HttpsURLConnection) connUrl.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.connect();
            // For error statuses HttpURLConnection throws IOException from getInputStream, so
            // those responses leave execute as exceptions after the finally block has run.
            statusCode = conn.getResponseCode();
            is = conn.getInputStream();

            if (is != null) {
                content = readStream(is);
            }
        } finally {
            if (is != null) is.close();
            if (conn != null) conn.disconnect();
        }

        return new HttpResponse(statusCode, content);
    }

    /**
     * Headers go in a HashMap, so a repeated key keeps only its last value; they apply to later
     * execute calls.
     */
    public HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

}
