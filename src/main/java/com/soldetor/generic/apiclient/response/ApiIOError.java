/*
 * Records the cause of a failed call as one Type value, with CONNECTION_ERROR the only kind;
 * toString shows it.
 */
package com.soldetor.generic.apiclient.response;

/**
 * Why a call failed without an HTTP response.
 */
public class ApiIOError {

    public enum Type {
        CONNECTION_ERROR
    }

    public Type type;

    public ApiIOError(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ApiIOError{type=" + type + '}';
    }
}
