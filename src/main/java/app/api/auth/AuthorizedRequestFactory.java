/*
 * Builds HTTP request objects for a response type in three layers. newBuilder sets the user agent
 * from versionProvider, createList adds the URL taken from headerProvider, and create additionally
 * adds an Authorization header carrying the session token. Every request therefore gets a user
 * agent and a URL, and only create() attaches the token.
 */
package app.api.auth;

import java.lang.reflect.Type;

import app.http.Request;
import app.http.RequestFactory;
import app.http.Requests;
import app.recordings.SessionToken;
import app.remote.StringProvider;
import app.remote.StringSupplier;

public class AuthorizedRequestFactory implements RequestFactory {
    private final StringProvider versionProvider;
    private final SessionToken tokenProvider;
    private final StringSupplier headerProvider;

    public AuthorizedRequestFactory(StringProvider versionProvider, SessionToken tokenProvider, StringSupplier headerProvider) {
        this.versionProvider = versionProvider;
        this.tokenProvider = tokenProvider;
        this.headerProvider = headerProvider;
    }

    @Override
    public <T> Request<T> create(Type responseType) {
        // Reusing createList gives the authorized request the same user agent and URL; the token
        // is read on every call, so a changed token applies to later requests.
        final Request<T> request = this.createList(responseType);
        request.addHeader("Authorization", tokenProvider.getToken());
        return request;
    }

    @Override
    public <T> Request<T> createList(Type responseType) {
        final Request<T> request = newBuilder(responseType);
        return request.setUrl(headerProvider.get());
    }

    public Request newRequest(final Class responseType) {
        return Requests.create(this, responseType);
    }

    public Request newPostRequest(final Class responseType) {
        return Requests.createList(this, responseType);
    }

    public <T> Request<T> newBuilder(final Type responseType) {
        return new Request<T>(responseType).setUserAgent(versionProvider.get());
    }
}
