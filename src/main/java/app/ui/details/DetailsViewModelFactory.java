/*
 * Dagger factory for DetailsViewModel. get asks both providers for their current instances and
 * builds a new view model from them on each call, and newInstance builds one without providers.
 */
package app.ui.details;

import app.playback.PlaybackViewModel;

import app.recordings.ChannelEpgViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DetailsViewModelFactory
    implements Factory<DetailsViewModel>
{
    private final Provider<ChannelEpgViewModel> detailsRepositoryProvider;
    private final Provider<PlaybackViewModel> recordingManagerProvider;

    /**
     * Takes the playback provider first and the ChannelEpgViewModel provider second, the same
     * order as the DetailsViewModel constructor.
     */
    public DetailsViewModelFactory(Provider<PlaybackViewModel> provider, Provider<ChannelEpgViewModel> provider1)
    {
        recordingManagerProvider = provider;
        detailsRepositoryProvider = provider1;
    }

    public static DetailsViewModelFactory create(Provider<PlaybackViewModel> provider, Provider<ChannelEpgViewModel> provider1)
    {
        return new DetailsViewModelFactory(provider, provider1);
    }

    public static DetailsViewModel newInstance(PlaybackViewModel recordingviewmodel, ChannelEpgViewModel channelepgviewmodel)
    {
        return new DetailsViewModel(recordingviewmodel, channelepgviewmodel);
    }

    @Override
    public DetailsViewModel get()
    {
        return newInstance(recordingManagerProvider.get(), detailsRepositoryProvider.get());
    }
}
