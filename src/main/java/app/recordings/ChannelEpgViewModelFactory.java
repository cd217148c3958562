package app.recordings;

import app.tv.ChannelPermissionChecker;

import ba.a_2;

import y9.d_2;

/**
 * Each get() builds a fresh ChannelEpgViewModel from the current provider values.
 */
public final class ChannelEpgViewModelFactory implements d_2<ChannelEpgViewModel> {
    private final a_2<RecordingRepository> recordingRepositoryProvider;
    private final a_2<AssetRepository> assetRepositoryProvider;
    private final a_2<ChannelRepository> channelRepositoryProvider;
    private final a_2<GuideRepository> guideRepositoryProvider;
    private final a_2<ChannelPermissionChecker> epgMapperProvider;

    public ChannelEpgViewModelFactory(a_2<RecordingRepository> recordingRepositoryProvider, a_2<AssetRepository> assetRepositoryProvider, a_2<ChannelRepository> channelRepositoryProvider, a_2<GuideRepository> guideRepositoryProvider, a_2<ChannelPermissionChecker> epgMapperProvider) {
        this.recordingRepositoryProvider = recordingRepositoryProvider;
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.guideRepositoryProvider = guideRepositoryProvider;
        this.epgMapperProvider = epgMapperProvider;
    }

    public static ChannelEpgViewModelFactory create(a_2<RecordingRepository> recordingRepositoryProvider, a_2<AssetRepository> assetRepositoryProvider, a_2<ChannelRepository> channelRepositoryProvider, a_2<GuideRepository> guideRepositoryProvider, a_2<ChannelPermissionChecker> epgMapperProvider) {
        return new ChannelEpgViewModelFactory(recordingRepositoryProvider, assetRepositoryProvider, channelRepositoryProvider, guideRepositoryProvider, epgMapperProvider);
    }

    /**
     * Parameters follow the constructor order: recording, asset, channel and guide repositories,
     * then the permission checker. Each has a distinct type, so a reordering fails to compile.
     */
    public static ChannelEpgViewModel newInstance(RecordingRepository recordingRepository, AssetRepository assetRepository, ChannelRepository channelRepository, GuideRepository guideRepository, ChannelPermissionChecker epgMapper) {
        return new ChannelEpgViewModel(recordingRepository, assetRepository, channelRepository, guideRepository, epgMapper);
    }

    @Override
    public ChannelEpgViewModel get() {
        // Every provider is asked once per get(), so no repository instance is cached here between
        // calls.
        return newInstance(recordingRepositoryProvider.get(), assetRepositoryProvider.get(), channelRepositoryProvider.get(), guideRepositoryProvider.get(), epgMapperProvider.get());
    }
}
