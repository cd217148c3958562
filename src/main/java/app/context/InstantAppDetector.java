/*
 * Tells whether the app runs as an instant app and caches the answer per application context,
 * under a class-wide lock. From Android O the package manager answers; before that, finding a
 * supervisor runtime class on the class loader means yes.
 */
package app.context;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppDetector {

    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached yet or when the application context differs by
        // identity from the cached one.
        if (cachedContext == null || cachedInstantApp == null || cachedContext != applicationContext) {
            cachedInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    ClassLoader classLoader = context.getClassLoader();
                    classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = true;
                } catch (ClassNotFoundException e) {
                    cachedInstantApp = false;
                }
            }

            cachedContext = applicationContext;
        }

        return cachedInstantApp;
    }
}
