/*
 * Brings no members beyond AndroidInjector<GuideFragment> except Builder, an
 * AndroidInjector.Factory for the same type.
 */
package app.di;

import app.inject.AndroidInjector;
import app.guide3.GuideFragment;

/**
 * Injector typed to GuideFragment; the nested Builder is its matching factory.
 */
public interface GuideFragmentSubcomponent extends AndroidInjector<GuideFragment> {
    interface Builder extends AndroidInjector.Factory<GuideFragment> {}
}
