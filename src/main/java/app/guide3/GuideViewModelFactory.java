/*
 * Dagger Factory for GuideViewModel. get() fetches one value from each of the four providers and
 * passes them to createGuideViewModel, which calls the constructor. The providers are passed in
 * the constructor's parameter order (guide repository, channel repository, poller, play info), so
 * reordering one requires reordering the other. Each get() builds a new view model.
 */
package app.guide3;

import app.player.PlaybackViewModel;
import app.recordings.ChannelRepository;
import app.recordings.GuideRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class GuideViewModelFactory implements Factory<GuideViewModel> {
    private final Provider<GuideRepository> repositoryProvider;
    private final Provider<ChannelRepository> channelProvider;
    private final Provider<EpgPoller> pollerProvider;

    /**
     * Supplies the PlaybackViewModel whose play info GuideViewModel maps to a channel ID.
     */
    private final Provider<PlaybackViewModel> channelIdProvider;

    public GuideViewModelFactory(
            Provider<GuideRepository> repositoryProvider,
            Provider<ChannelRepository> channelProvider,
            Provider<EpgPoller> pollerProvider,
            Provider<PlaybackViewModel> channelIdProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.channelProvider = channelProvider;
        this.pollerProvider = pollerProvider;
        this.channelIdProvider = channelIdProvider;
    }

    /**
     * Only wraps the providers; nothing is fetched until get().
     */
    public static GuideViewModelFactory create(
            Provider<GuideRepository> repositoryProvider,
            Provider<ChannelRepository> channelProvider,
            Provider<EpgPoller> pollerProvider,
            Provider<PlaybackViewModel> channelIdProvider) {
        return new GuideViewModelFactory(repositoryProvider, channelProvider, pollerProvider, channelIdProvider);
    }

    public static GuideViewModel createGuideViewModel(
            GuideRepository guideRepository,
            ChannelRepository channelRepository,
            EpgPoller epgPoller,
            PlaybackViewModel channelIdRepository
    ) {
        return new GuideViewModel(guideRepository, channelRepository, epgPoller, channelIdRepository);
    }

    /**
     * Fetches from each provider on every call, so two calls can receive different dependency
     * instances.
     */
    @Override
    public GuideViewModel get() {
        return createGuideViewModel(
                repositoryProvider.get(),
                channelProvider.get(),
                pollerProvider.get(),
                channelIdProvider.get());
    }
}
