/*
 * Lets the caller of an asynchronous API call follow its start, its response and its cancellation.
 */
package com.soldetor.generic.apiclient.response;

import java.util.concurrent.Future;

/**
 * Receives the stages of one asynchronous API call.
 */
public interface CallBack<T> {

    void start();

    void response(ApiResponse<T> response);

    void cancel();

    void cancelFuture(Future<?> future);
}
