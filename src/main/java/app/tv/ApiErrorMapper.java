/*
 * Turns a failed ApiResponse into one of a few error kinds by checking, in order, for a missing
 * response, a missing HTTP status, and then the status code itself. The class only holds the
 * static map method and cannot be instantiated.
 */
package app.tv;

import com.soldetor.generic.apiclient.response.ApiResponse;

/**
 * Sorts a failed API response into the error kinds the screens show texts for, by HTTP status.
 */
public final class ApiErrorMapper {

    public enum ErrorType {
        /** No HTTP status: the call failed before a response arrived. */
        NO_CONNECTION,
        /** 403. */
        NOT_ALLOWED,
        /** 404. */
        NOT_FOUND,
        /** 409: the program is already recorded. */
        ALREADY_RECORDED,
        /** 410: the program is no longer available (e.g. it has ended). */
        NOT_AVAILABLE,
        /** 507: not enough recording storage left. */
        INSUFFICIENT_STORAGE,
        /** Any other failure. */
        ERROR
    }

    private ApiErrorMapper() {
    }

    /** Never returns null; a null response counts as ERROR. */
    public static ErrorType map(ApiResponse<?> response) {
        if (response == null) {
            return ErrorType.ERROR;
        }
        // This runs before the status switch, so a response that carries an ioError maps to
        // NO_CONNECTION even when code holds, say, 404. Code 0 is also what a fresh ApiResponse
        // holds.
        if (response.ioError != null || response.code == 0) {
            return ErrorType.NO_CONNECTION;
        }
        switch (response.code) {
            case 403:
                return ErrorType.NOT_ALLOWED;
            case 404:
                return ErrorType.NOT_FOUND;
            case 409:
                return ErrorType.ALREADY_RECORDED;
            case 410:
                return ErrorType.NOT_AVAILABLE;
            case 507:
                return ErrorType.INSUFFICIENT_STORAGE;
            // Any unlisted status, such as 500 or even a 2xx, falls here.
            default:
                return ErrorType.ERROR;
        }
    }
}
