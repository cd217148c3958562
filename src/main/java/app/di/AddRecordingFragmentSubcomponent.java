/*
 * Adds nothing to AndroidInjector<AddRecordingFragment> itself; its only member is Builder, an
 * AndroidInjector.Factory for the same fragment.
 */
package app.di;

import app.inject.AndroidInjector;
import app.recording.AddRecordingFragment;

/**
 * Injector typed to AddRecordingFragment; the nested Builder is its matching factory.
 */
public interface AddRecordingFragmentSubcomponent extends AndroidInjector<AddRecordingFragment> {
    interface Builder extends AndroidInjector.Factory<AddRecordingFragment> {}
}
