/*
 * Injector for app.guide4.GuideFragment; Builder is the factory creating it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.guide4.GuideFragment;

public interface StatsInjector extends AndroidInjector<GuideFragment> {
    interface Builder extends AndroidInjector.Factory<GuideFragment> {}
}
