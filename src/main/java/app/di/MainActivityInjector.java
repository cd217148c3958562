/*
 * Injector for MainActivity; its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.soldetor.sportstribaltv.main.MainActivity;

import app.inject.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
