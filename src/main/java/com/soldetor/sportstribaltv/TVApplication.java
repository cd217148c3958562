package com.soldetor.sportstribaltv;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.jakewharton.threetenabp.AndroidThreeTen;

import app.di.AppComponent;
import app.di.AppComponentImpl;

import app.inject.AndroidInjector;
import app.inject.DaggerApplication;

public class TVApplication extends DaggerApplication {

    AppComponent component;

    @Override
    protected AndroidInjector<? extends TVApplication> applicationInjector() {
        // Builds the component with the base URL (overridable via app.baseUrl) and package name before anything can call
        // getComponent(), which returns null until this runs.
        component = AppComponentImpl.builder()
                .application(this)
                .baseUrl(System.getProperty("app.baseUrl", "https://api.watch.streamco.example/"))
                .packageName("com.streamco.androidtv.prod")
                .build();

        // Injection into this application happens before the component is returned to the base
        // class.
        component.inject(this);
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs only after super.attachBaseContext, so the base context is already attached.
        MultiDex.install(base);
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        // Called before super.onCreate so it runs ahead of the base class's own startup.
        AndroidThreeTen.init(this);
        super.onCreate();
    }
}
