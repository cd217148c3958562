/*
 * Carries one call's outcome in public fields. A fresh instance has code 0 and null fields, which
 * isSuccessful reports as false and ApiErrorMapper maps to NO_CONNECTION.
 */
package com.soldetor.generic.apiclient.response;

/**
 * The result of one API call: the parsed body, the HTTP status and, on failure, the raw error body
 * or an I/O error. Plain fields, so Gson can store and restore the whole wrapper.
 */
public class ApiResponse<T> {

    public T data;
    /** HTTP status; 0 when no response arrived. */
    public int code;
    /** Raw body of a non-2xx response, or null. */
    public String errorBody;
    /** When the response was handled, in epoch milliseconds. */
    public long time;
    /** Set only when the call failed before an HTTP status arrived; null otherwise. */
    public ApiIOError ioError;

    public ApiResponse() {
    }

    /**
     * True for a 2xx status with no I/O error.
     */
    public boolean isSuccessful() {
        // For example, 204 with no ioError gives true, 304 gives false, and 200 with an ioError
        // set gives false.
        return ioError == null && code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        // errorBody is printed whole, and data through its own toString.
        return "ApiResponse{" +
                "code=" + code +
                ", data=" + data +
                ", errorBody='" + errorBody + '\'' +
                ", time=" + time +
                ", ioError=" + ioError +
                '}';
    }
}
