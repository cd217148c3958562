/*
 * Injector for GridGuideFragment; its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.soldetor.sportstribaltv.guide.grid.GridGuideFragment;

import app.inject.AndroidInjector;

public interface GuideGridInjector extends AndroidInjector<GridGuideFragment> {
    interface Builder extends AndroidInjector.Factory<GridGuideFragment> {}
}
