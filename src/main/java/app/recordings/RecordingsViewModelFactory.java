/*
 * Dagger factory for RecordingsViewModel: get() takes a repository from the provider and builds a
 * new view model on each call, and the static create() and newInstance() do the same wiring
 * without an instance.
 */
package app.recordings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RecordingsViewModelFactory implements Factory<RecordingsViewModel> {
    private final Provider<RecordingRepository> repositoryProvider;

    public RecordingsViewModelFactory(Provider<RecordingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RecordingsViewModelFactory create(Provider<RecordingRepository> repositoryProvider) {
        return new RecordingsViewModelFactory(repositoryProvider);
    }

    public static RecordingsViewModel newInstance(RecordingRepository repository) {
        return new RecordingsViewModel(repository);
    }

    @Override
    public RecordingsViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
