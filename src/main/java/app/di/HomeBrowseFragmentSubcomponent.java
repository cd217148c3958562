/*
 * Extends AndroidInjector<HomeBrowseFragment> without new methods; Builder, its only member, is an
 * AndroidInjector.Factory for that fragment.
 */
package app.di;

import app.home.HomeBrowseFragment;
import app.inject.AndroidInjector;

/**
 * Injector typed to HomeBrowseFragment; the nested Builder is its matching factory.
 */
public interface HomeBrowseFragmentSubcomponent extends AndroidInjector<HomeBrowseFragment> {
    interface Builder extends AndroidInjector.Factory<HomeBrowseFragment> {}
}
