/*
 * Nothing beyond AndroidInjector<HomeFragment> is declared except Builder, an
 * AndroidInjector.Factory for HomeFragment.
 */
package app.di;

import app.inject.AndroidInjector;
import app.main.HomeFragment;

/**
 * Injector typed to HomeFragment; the nested Builder is its matching factory.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
