/*
 * OkHttp Callback extended with onRetry, which RetryCallbackImpl uses to enqueue a clone of its
 * chain's call.
 */
package com.soldetor.sportstribaltv.data.call;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface RetryCallback extends Callback {
    @Override void onFailure(Call call, IOException e);
    @Override void onResponse(Call call, Response response);

    void onRetry();
}
