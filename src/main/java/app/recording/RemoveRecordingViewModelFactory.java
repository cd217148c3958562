/*
 * Builds RemoveRecordingViewModel for Dagger: get asks the provider for a RecordingsViewModel on
 * every call and passes it to newInstance, so each get returns a new view model; create and
 * newInstance offer the same steps as static calls.
 */
package app.recording;

import javax.inject.Provider;

import app.recordings.RecordingsViewModel;

import dagger.internal.Factory;

public final class RemoveRecordingViewModelFactory implements Factory<RemoveRecordingViewModel> {
  private final Provider<RecordingsViewModel> provider;

  public RemoveRecordingViewModelFactory(Provider<RecordingsViewModel> provider) {
    this.provider = provider;
  }

  @Override
  public RemoveRecordingViewModel get() {
    return newInstance(provider.get());
  }

  public static RemoveRecordingViewModelFactory create(
      Provider<RecordingsViewModel> provider) {
    return new RemoveRecordingViewModelFactory(provider);
  }

  public static RemoveRecordingViewModel newInstance(RecordingsViewModel repository) {
    return new RemoveRecordingViewModel(repository);
  }
}
