/*
 * Builds AddRecordingViewModel for Dagger: get asks the provider for a RecordingsViewModel on
 * every call and passes it to newInstance, so each get returns a new view model; create and
 * newInstance offer the same steps as static calls.
 */
package app.recording;

import app.recordings.RecordingsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddRecordingViewModelFactory implements Factory<AddRecordingViewModel> {
  private final Provider<RecordingsViewModel> provider;

  public AddRecordingViewModelFactory(Provider<RecordingsViewModel> provider) {
    this.provider = provider;
  }

  @Override
  public AddRecordingViewModel get() {
    return newInstance(provider.get());
  }

  public static AddRecordingViewModelFactory create(
      Provider<RecordingsViewModel> provider) {
    return new AddRecordingViewModelFactory(provider);
  }

  public static AddRecordingViewModel newInstance(RecordingsViewModel repository) {
    return new AddRecordingViewModel(repository);
  }
}
