package app.recordings;

import javax.inject.Provider;

import app.api.ChannelDetailsApi;
import app.api.RecordingApi;

import app.executors.ExecutorProvider;

import app.tv.ProgramStatusResolver;

import app.session.SessionProvider;

import app.config.AppConfig;

import dagger.internal.Factory;

/**
 * Builds a RecordingRepository from six providers. Every get() resolves all six again, so
 * whether dependencies are shared is decided by the providers passed in, not here. Match arguments
 * by type, not by field name.
 */
public final class ServiceFactoryProvider implements Factory<RecordingRepository> {
    private final Provider<RecordingApi> channelListApi;

    private final Provider<SessionProvider> sessionProvider;

    private final Provider<ExecutorProvider> channelStore;

    private final Provider<AppConfig> applicationStore;

    private final Provider<ProgramStatusResolver> resourceProvider;

    private final Provider<ChannelDetailsApi> channelDetailsApi;

    public ServiceFactoryProvider(Provider<RecordingApi> provider, Provider<SessionProvider> provider2, Provider<ExecutorProvider> provider3, Provider<AppConfig> provider4, Provider<ProgramStatusResolver> provider5, Provider<ChannelDetailsApi> provider6) {
        this.channelListApi = provider;
        this.sessionProvider = provider2;
        this.channelStore = provider3;
        this.applicationStore = provider4;
        this.resourceProvider = provider5;
        this.channelDetailsApi = provider6;
    }

    public static ServiceFactoryProvider create(Provider<RecordingApi> provider, Provider<SessionProvider> provider2, Provider<ExecutorProvider> provider3, Provider<AppConfig> provider4, Provider<ProgramStatusResolver> provider5, Provider<ChannelDetailsApi> provider6) {
        return new ServiceFactoryProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds without providers. The arguments go to the RecordingRepository constructor in the
     * same order.
     */
    public static RecordingRepository newInstance(RecordingApi channelListApi, SessionProvider sessionProvider, ExecutorProvider channelStore, AppConfig applicationStore, ProgramStatusResolver resourceProvider, ChannelDetailsApi channelDetailsApi) {
        return new RecordingRepository(channelListApi, sessionProvider, channelStore, applicationStore, resourceProvider, channelDetailsApi);
    }

    @Override
    public RecordingRepository get() {
        // A new RecordingRepository is built on every call. Nothing is cached.
        return newInstance(channelListApi.get(), sessionProvider.get(), channelStore.get(), applicationStore.get(), resourceProvider.get(), channelDetailsApi.get());
    }
}
