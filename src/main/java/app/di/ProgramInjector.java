package app.di;

import app.inject.AndroidInjector;
import program.ProgramFragment;

/**
 * Injector typed to ProgramFragment; the nested Builder is its matching factory.
 */
public interface ProgramInjector extends AndroidInjector<ProgramFragment> {
    interface Builder extends AndroidInjector.Factory<ProgramFragment> {}
}
