/*
 * Injector for app.guide5.GuideFragment; its nested Builder is the factory creating it.
 */
package app.di;

import app.guide5.GuideFragment;
import app.inject.AndroidInjector;

public interface WorkerInjector extends AndroidInjector<GuideFragment> {
    interface Builder extends AndroidInjector.Factory<GuideFragment> {}
}
