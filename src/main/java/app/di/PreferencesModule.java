/*
 * Supplies the process-wide LifecycleOwner from ProcessLifecycleOwner and the default
 * SharedPreferences. That preferences file is named from the app package, so any Context of the
 * app yields the same file.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public abstract class PreferencesModule {

    static LifecycleOwner provideLifecycleOwner(){
        return ProcessLifecycleOwner.get();
    }

    static SharedPreferences provideDefaultPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
