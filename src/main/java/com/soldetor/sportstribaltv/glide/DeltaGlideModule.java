package com.soldetor.sportstribaltv.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.soldetor.sportstribaltv.TVApplication;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor is not run, so there is no generated module; Glide finds this one
 * through the manifest (meta-data name = this class, value "GlideModule"), which needs the
 * GlideModule interface.
 */
public class DeltaGlideModule extends AppGlideModule implements com.bumptech.glide.module.GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        // The cast assumes the context passed in is the TVApplication instance; any other Context
        // fails here with ClassCastException.
        OkHttpClient client = ((TVApplication) context).getComponent().getOkHttpClient();

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        glide.getRegistry()
                .replace(GlideUrl.class, InputStream.class, factory);
    }
}
