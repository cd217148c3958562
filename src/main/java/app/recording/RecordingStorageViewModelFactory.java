/*
 * Builds RecordingStorageViewModel for Dagger: get asks the provider for a RecordingRepository on
 * every call and hands it to newInstance, so each get returns a new view model; create and
 * newInstance expose the same steps statically.
 */
package app.recording;

import javax.inject.Provider;

import app.recordings.RecordingRepository;

import dagger.internal.Factory;

public final class RecordingStorageViewModelFactory implements Factory<RecordingStorageViewModel> {
  private final Provider<RecordingRepository> provider;

  public RecordingStorageViewModelFactory(Provider<RecordingRepository> provider) {
    this.provider = provider;
  }

  @Override
  public RecordingStorageViewModel get() {
    return newInstance(provider.get());
  }

  public static RecordingStorageViewModelFactory create(
      Provider<RecordingRepository> provider) {
    return new RecordingStorageViewModelFactory(provider);
  }

  public static RecordingStorageViewModel newInstance(RecordingRepository repository) {
    return new RecordingStorageViewModel(repository);
  }
}
