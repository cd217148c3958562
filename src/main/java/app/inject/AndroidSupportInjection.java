/*
 * Finds the object that supplies an AndroidInjector for a support fragment and uses it to inject
 * that fragment. inject checks its inputs with Guava's Preconditions, which throw
 * NullPointerException on null, and findHasAndroidInjector does the search.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;

public final class AndroidSupportInjection {

    /**
     * Injects the fragment through the nearest HasAndroidInjector: a parent fragment first, then
     * the activity, then the application. None of them gives an IllegalArgumentException.
     */
    public static void inject(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment");
        HasAndroidInjector hasAndroidInjector = findHasAndroidInjector(fragment);
        AndroidInjector<Object> androidInjector = hasAndroidInjector.androidInjector();
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());
        androidInjector.inject(fragment);
    }

    private static HasAndroidInjector findHasAndroidInjector(Fragment fragment) {
        Fragment parentFragment = fragment;
        // The loop starts at the fragment's parent, never the fragment itself, and returns the
        // closest ancestor that qualifies.
        while ((parentFragment = parentFragment.getParentFragment()) != null) {
            if (parentFragment instanceof HasAndroidInjector) {
                return (HasAndroidInjector) parentFragment;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasAndroidInjector) {
            return (HasAndroidInjector) activity;
        }
        // A detached fragment has no activity; the null guard lets the search fall through to the
        // exception instead of failing on getApplication.
        Application application = activity == null ? null : activity.getApplication();
        if (application instanceof HasAndroidInjector) {
            return (HasAndroidInjector) application;
        }
        throw new IllegalArgumentException(
                String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
    }
}
