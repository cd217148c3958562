/*
 * Injector for AvailableSpaceFragment; its nested Builder is the factory that creates it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.recording.AvailableSpaceFragment;

public interface ServiceInjector extends AndroidInjector<AvailableSpaceFragment> {
    interface Builder extends AndroidInjector.Factory<AvailableSpaceFragment> {}
}
