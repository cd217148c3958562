/*
 * Top-level Dagger component for TVApplication. It injects the application, exposes an
 * OkHttpClient, and is assembled through Builder from an Application and two strings.
 */
package app.di;

import android.app.Application;

import com.soldetor.sportstribaltv.TVApplication;

import app.inject.AndroidInjector;
import okhttp3.OkHttpClient;

public interface AppComponent extends AndroidInjector<TVApplication>{

    OkHttpClient getOkHttpClient();
    void inject(TVApplication app);

    interface Builder{
        Builder application(Application app);
        Builder baseUrl(String key);
        Builder packageName(String key);
        AppComponent build();
    }
}
