/*
 * Dagger factory that builds a ChannelEpgViewModel from five providers. get() asks every provider
 * for an instance on each call and passes them to newInstance, so each call yields a new view
 * model. create() and newInstance() are static entry points: one wraps providers, the other takes
 * ready dependencies.
 */
package app.recordings;

import app.tv.ChannelPermissionChecker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelEpgViewModelFactory implements Factory<ChannelEpgViewModel> {
    private final Provider<RecordingRepository> recordingRepositoryProvider;
    private final Provider<AssetRepository> assetRepositoryProvider;
    private final Provider<ChannelRepository> channelRepositoryProvider;
    private final Provider<GuideRepository> guideRepositoryProvider;
    /**
     * Provider of the ChannelPermissionChecker that the view model keeps as its epgMapper.
     */
    private final Provider<ChannelPermissionChecker> epgMapperProvider;

    public ChannelEpgViewModelFactory(Provider<RecordingRepository> recordingRepositoryProvider, Provider<AssetRepository> assetRepositoryProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<GuideRepository> guideRepositoryProvider, Provider<ChannelPermissionChecker> epgMapperProvider) {
        this.recordingRepositoryProvider = recordingRepositoryProvider;
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.guideRepositoryProvider = guideRepositoryProvider;
        this.epgMapperProvider = epgMapperProvider;
    }

    public static ChannelEpgViewModelFactory create(Provider<RecordingRepository> recordingRepositoryProvider, Provider<AssetRepository> assetRepositoryProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<GuideRepository> guideRepositoryProvider, Provider<ChannelPermissionChecker> epgMapperProvider) {
        return new ChannelEpgViewModelFactory(recordingRepositoryProvider, assetRepositoryProvider, channelRepositoryProvider, guideRepositoryProvider, epgMapperProvider);
    }

    /**
     * Arguments follow the view model constructor: the recording, asset, channel and guide
     * repositories, then the permission checker.
     */
    public static ChannelEpgViewModel newInstance(RecordingRepository recordingRepository, AssetRepository assetRepository, ChannelRepository channelRepository, GuideRepository guideRepository, ChannelPermissionChecker epgMapper) {
        return new ChannelEpgViewModel(recordingRepository, assetRepository, channelRepository, guideRepository, epgMapper);
    }

    @Override
    public ChannelEpgViewModel get() {
        // A fresh view model for every call; nothing is cached here.
        return newInstance(recordingRepositoryProvider.get(), assetRepositoryProvider.get(), channelRepositoryProvider.get(), guideRepositoryProvider.get(), epgMapperProvider.get());
    }
}
