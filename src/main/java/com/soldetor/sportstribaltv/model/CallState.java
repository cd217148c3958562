/*
 * Pairs an API response with a loading flag: the response constructor marks the state IDLE, while
 * the State constructor leaves response null, and hasResponse() tells the two apart.
 */
package com.soldetor.sportstribaltv.model;

import com.soldetor.generic.apiclient.response.ApiResponse;

public class CallState<T extends ApiResponse> {

    public enum State {
        IDLE,
        LOADING
    }

    public T response;
    public State state;

    public CallState(T response) {
        this.response = response;
        this.state = State.IDLE;
    }

    public CallState(State state) {
        this.state = state;
    }

    public T getResponse() {
        return response;
    }

    public boolean hasResponse() {
        return response != null;
    }
}
