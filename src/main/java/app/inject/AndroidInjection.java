/*
 * Injects an activity's members using the injector that its Application provides. inject requires
 * the application to implement HasAndroidInjector and otherwise throws a RuntimeException naming
 * both classes. injectActivity then fetches androidInjector(), rejects a null result, and passes
 * the activity to it.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;

public final class AndroidInjection {

    public static void inject(Activity activity) {
        // A null activity throws NullPointerException with the message "activity".
        com.google.common.base.Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            HasAndroidInjector.class.getCanonicalName()));
        }
        injectActivity(activity, (HasAndroidInjector) application);
    }

    private static void injectActivity(Object activity, HasAndroidInjector hasAndroidInjector) {
        AndroidInjector<Object> androidInjector = hasAndroidInjector.androidInjector();
        com.google.common.base.Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());
        androidInjector.inject(activity);
    }
}
