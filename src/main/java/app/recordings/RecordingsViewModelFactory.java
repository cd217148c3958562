package app.recordings;

import ba.a_2;

import y9.d_2;

/**
 * Each get() creates a new view model, so its LiveData state is never shared with earlier
 * instances.
 */
public final class RecordingsViewModelFactory implements d_2<RecordingsViewModel> {
    private final a_2<RecordingRepository> repositoryProvider;

    public RecordingsViewModelFactory(a_2<RecordingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RecordingsViewModelFactory create(a_2<RecordingRepository> repositoryProvider) {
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
