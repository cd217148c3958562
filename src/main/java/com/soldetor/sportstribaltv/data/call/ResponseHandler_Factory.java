/*
 * Dagger factory that builds a ResponseHandler from providers of AppConfig and Gson.
 */
package com.soldetor.sportstribaltv.data.call;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.config.AppConfig;

import dagger.internal.Factory;

public final class ResponseHandler_Factory implements Factory<ResponseHandler> {

    private final Provider<AppConfig> clockProvider;
    private final Provider<Gson> gsonProvider;

    public ResponseHandler_Factory(Provider<AppConfig> c, Provider<Gson> gson) {
        this.clockProvider = c;
        this.gsonProvider = gson;
    }

    public static ResponseHandler_Factory create(Provider<AppConfig> c,
                                                 Provider<Gson> gson) {
        return new ResponseHandler_Factory(c, gson);
    }

    public static ResponseHandler newInstance(AppConfig c, Gson gson) {
        return new ResponseHandler(c, gson);
    }

    @Override
    public ResponseHandler get() {
        // Each get() calls both providers and constructs a new ResponseHandler, so no handler
        // instance is cached by this factory.
        return newInstance(clockProvider.get(), gsonProvider.get());
    }
}
