package com.soldetor.sportstribaltv.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.soldetor.sportstribaltv.TVApplication;

import java.io.InputStream;

import l3.GlideUrl;

import ua.OkHttpClient;

import v3.a_2;

public class DeltaGlideModule extends a_2 {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        // The cast assumes the context passed in is the TVApplication instance; any other Context
        // fails here with ClassCastException.
        OkHttpClient client = ((TVApplication) context).getComponent().getOkHttpClient();

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        glide.j()
                .r(GlideUrl.class, InputStream.class, factory);
    }
}
