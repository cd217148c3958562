/*
 * Immutable pair of an HTTP status code and the response body as text, both set once in the
 * constructor.
 */
package app.net.http;

/**
 * The status code and body text of a finished HTTP request.
 */
public class HttpResponse {

    public final int statusCode;
    public final String content;

    public HttpResponse(int statusCode, String content) {
        this.statusCode = statusCode;
        this.content = content;
    }
}
