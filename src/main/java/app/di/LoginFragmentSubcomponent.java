/*
 * Declares only Builder, an AndroidInjector.Factory for LoginFragment, on top of
 * AndroidInjector<LoginFragment>.
 */
package app.di;

import app.inject.AndroidInjector;
import login.LoginFragment;

/**
 * Injector typed to LoginFragment; the nested Builder is its matching factory.
 */
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    interface Builder extends AndroidInjector.Factory<LoginFragment> {}

}
