/*
 * Dagger factory for ChannelsViewModel. It pulls the repository from a Provider each time an
 * instance is requested.
 */
package app.channels;

import javax.inject.Provider;

import app.recordings.ChannelRepository;
import dagger.internal.Factory;

public final class ChannelsViewModelFactory implements Factory<ChannelsViewModel> {
    private final Provider<ChannelRepository> repositoryProvider;

    public ChannelsViewModelFactory(Provider<ChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChannelsViewModelFactory create(Provider<ChannelRepository> repositoryProvider) {
        return new ChannelsViewModelFactory(repositoryProvider);
    }

    public static ChannelsViewModel newInstance(ChannelRepository repository) {
        return new ChannelsViewModel(repository);
    }

    @Override
    public ChannelsViewModel get() {
        // Each call builds a new view model with the repository the provider returns at that
        // moment.
        return newInstance(repositoryProvider.get());
    }
}
