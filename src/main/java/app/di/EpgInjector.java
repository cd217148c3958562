package app.di;

import app.inject.AndroidInjector;
import app.recording.RemoveRecordingFragment;

/**
 * Injector typed to RemoveRecordingFragment; the nested Builder is its matching factory.
 */
public interface EpgInjector extends AndroidInjector<RemoveRecordingFragment> {
    interface Builder extends AndroidInjector.Factory<RemoveRecordingFragment> {}
}
