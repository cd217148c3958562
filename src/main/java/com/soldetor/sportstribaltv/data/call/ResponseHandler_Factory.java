package com.soldetor.sportstribaltv.data.call;

import ba.Provider;

import k7.Gson;

import t9.a_2;

import y9.Factory;

/**
 * get builds a new ResponseHandler each time, taking clock and Gson from the providers at that
 * moment.
 */
public final class ResponseHandler_Factory implements Factory<ResponseHandler> {

    private final Provider<a_2> clockProvider;
    private final Provider<Gson> gsonProvider;

    public ResponseHandler_Factory(Provider<a_2> c, Provider<Gson> gson) {
        this.clockProvider = c;
        this.gsonProvider = gson;
    }

    public static ResponseHandler_Factory create(Provider<a_2> c,
                                                 Provider<Gson> gson) {
        return new ResponseHandler_Factory(c, gson);
    }

    /**
     * Builds without the providers, for callers that already hold both values.
     */
    public static ResponseHandler newInstance(a_2 c, Gson gson) {
        return new ResponseHandler(c, gson);
    }

    @Override
    public ResponseHandler get() {
        return newInstance(clockProvider.get(), gsonProvider.get());
    }
}
