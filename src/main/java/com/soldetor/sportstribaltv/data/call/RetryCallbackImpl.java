/*
 * Holds an OkHttp interceptor chain so that onRetry can run its request again, passing this same
 * object as the callback for the retried call.
 */
package com.soldetor.sportstribaltv.data.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;

public class RetryCallbackImpl implements RetryCallback, Parcelable {

    private Interceptor.Chain chain;

    public RetryCallbackImpl(Interceptor.Chain chain) {
        this.chain = chain;
    }

    protected RetryCallbackImpl(Parcel in) {
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) {

    }

    @Override
    public void onRetry() {
        // clone() is needed because an OkHttp Call can be executed only once; the clone is a new,
        // unexecuted call for the same request.
        chain.call().clone().enqueue(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * CREATOR is the static field that Android's Parcelable mechanism looks up to rebuild
     * instances and arrays of this class.
     */
    public static final Creator<RetryCallbackImpl> CREATOR = new Creator<RetryCallbackImpl>() {
        @Override
        public RetryCallbackImpl createFromParcel(Parcel in) {
            return new RetryCallbackImpl(in);
        }

        @Override
        public RetryCallbackImpl[] newArray(int size) {
            return new RetryCallbackImpl[size];
        }
    };
}
