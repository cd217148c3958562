/*
 * Adds no methods to AndroidInjector<RemoveRecordingFragment>; its one member, Builder, is an
 * AndroidInjector.Factory for the same fragment.
 */
package app.di;

import app.inject.AndroidInjector;
import app.recording.RemoveRecordingFragment;

/**
 * Injector typed to RemoveRecordingFragment; the nested Builder is its matching factory.
 */
public interface RemoveRecordingFragmentSubcomponent extends AndroidInjector<RemoveRecordingFragment> {
    interface Builder extends AndroidInjector.Factory<RemoveRecordingFragment> {}
}
