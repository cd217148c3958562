/*
 * Holds the request executor and the authorized request factory like the other API classes, but
 * defines no calls, so it sends no requests.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;

/**
 * Injected into the recording and asset repositories, which call nothing on it yet.
 */
public class ChannelDetailsApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public ChannelDetailsApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }
}
