package com.soldetor.sportstribaltv;

import android.content.Context;

import e2.a_2;

import app.di.AppComponent;
import app.di.AppComponentImpl;

import app.inject.b_2;
import app.inject.c_2;

public class TVApplication extends c_2 {

    AppComponent component;

    @Override
    protected b_2<? extends TVApplication> a() {
        // Builds the component with the fixed base URL and package name before anything can call
        // getComponent(), which returns null until this runs.
        component = AppComponentImpl.builder()
                .app(this)
                .baseUrl(System.getProperty("app.baseUrl", "https://api.watch.streamco.example/"))
                .packageName("com.streamco.androidtv.prod")
                .build();

        // Injection into this application happens before the component is returned to the base
        // class.
        component.a(this);
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs only after super.attachBaseContext, so the base context is already attached.
        a_2.l(base);
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        // Called before super.onCreate so it runs ahead of the base class's own startup.
        r7.a_2.a(this);
        super.onCreate();
    }
}
