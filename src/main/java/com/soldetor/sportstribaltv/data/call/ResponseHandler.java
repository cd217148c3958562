/*
 * Turns API call outcomes into ApiResponse values stamped with the current time from clock.now()
 * in epoch milliseconds. exceptionToResponse builds a response from a thrown exception.
 * handle(ApiResponse) builds a fresh response that copies code and ioError and carries the success
 * data, a ServerError parsed from errorBody with gson, or null. handle(CallBack) wraps a callback
 * so each response it receives passes through handle(ApiResponse) first, while start, cancel and
 * cancelFuture go straight through.
 */
package com.soldetor.sportstribaltv.data.call;

import com.soldetor.generic.apiclient.response.ApiIOError;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.generic.apiclient.response.CallBack;
import com.soldetor.ott.android.library.main.model.ServerError;

import java.io.IOException;
import java.util.concurrent.Future;

import com.google.gson.Gson;

import app.config.AppConfig;

public class ResponseHandler {

    private final AppConfig clock;
    private final Gson gson;

    public ResponseHandler(AppConfig clock, Gson gson) {
        this.clock = clock;
        this.gson = gson;
    }

    /**
     * Only an IOException sets ioError, to CONNECTION_ERROR; any other throwable gives a response
     * with just time set and no data or ioError assigned.
     */
    public <T> ApiResponse<T> exceptionToResponse(Throwable t) {
        ApiResponse<T> response = new ApiResponse<>();
        if (t instanceof IOException) {
            response.time = clock.now().toEpochMilli();
            response.ioError = new ApiIOError(ApiIOError.Type.CONNECTION_ERROR);

        } else {
            response.time = clock.now().toEpochMilli();
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    public <T> ApiResponse<T> handle(ApiResponse<T> response) {
        ApiResponse<T> out;
        T data = null;
        if (response.isSuccessful()) {
            out = new ApiResponse<>();
            data = response.data;

        } else if (response.errorBody != null) {
            try {
                // the parsed server error is handed on as the response data
                ServerError error = gson.fromJson(response.errorBody, ServerError.class);
                // The cast is unchecked, so on an error response a caller typed for T finds a
                // ServerError in data.
                data = (T) error;
            } catch (Exception e) {
                // A parse failure is only printed: data stays null and the response is still built
                // with the code and ioError.
                e.printStackTrace();
            }
            out = new ApiResponse<>();

        } else {
            out = new ApiResponse<>();
        }

        out.data = data;

        out.code = response.code;
        out.ioError = response.ioError;
        // time records when the response was handled; it is not copied from the incoming response.
        out.time = clock.now().toEpochMilli();

        return out;
    }

    public <T> CallBack<T> handle(final CallBack<T> callback) {
        return new CallBack<T>() {
            @Override
            public void start() {
                callback.start();
            }

            @Override
            public void response(ApiResponse<T> response) {
                callback.response(handle(response));
            }

            @Override
            public void cancel() {
                callback.cancel();
            }

            @Override
            public void cancelFuture(Future future) {
                callback.cancelFuture(future);
            }
        };
    }
}
