/*
 * Injector for MainRowsFragment; Builder is the factory that creates it.
 */
package app.di;

import app.home.MainRowsFragment;
import app.inject.AndroidInjector;

public interface AuthInjector extends AndroidInjector<MainRowsFragment> {
    interface Builder extends AndroidInjector.Factory<MainRowsFragment> {}
}
