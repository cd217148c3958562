package app.recordings;

import ba.a_2;

import app.api.ChannelDetailsApi;
import app.api.RecordingApi;

import app.executors.ExecutorProvider;

import app.tv.ProgramStatusResolver;

import app.session.SessionProvider;

import app.config.AppConfig;

import y9.d_2;

/**
 * Builds a ChannelRepositoryImpl from six providers. Every get() resolves all six again, so
 * whether dependencies are shared is decided by the providers passed in, not here. Match arguments
 * by type, not by field name.
 */
public final class ServiceFactoryProvider implements d_2<ChannelRepositoryImpl> {
    private final a_2<RecordingApi> channelListApi;

    private final a_2<SessionProvider> sessionProvider;

    private final a_2<ExecutorProvider> channelStore;

    private final a_2<AppConfig> applicationStore;

    private final a_2<ProgramStatusResolver> resourceProvider;

    private final a_2<ChannelDetailsApi> channelDetailsApi;

    public ServiceFactoryProvider(a_2<RecordingApi> provider, a_2<SessionProvider> provider2, a_2<ExecutorProvider> provider3, a_2<AppConfig> provider4, a_2<ProgramStatusResolver> provider5, a_2<ChannelDetailsApi> provider6) {
        this.channelListApi = provider;
        this.sessionProvider = provider2;
        this.channelStore = provider3;
        this.applicationStore = provider4;
        this.resourceProvider = provider5;
        this.channelDetailsApi = provider6;
    }

    public static ServiceFactoryProvider create(a_2<RecordingApi> provider, a_2<SessionProvider> provider2, a_2<ExecutorProvider> provider3, a_2<AppConfig> provider4, a_2<ProgramStatusResolver> provider5, a_2<ChannelDetailsApi> provider6) {
        return new ServiceFactoryProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds without providers. The arguments go to the ChannelRepositoryImpl constructor in the
     * same order.
     */
    public static ChannelRepositoryImpl newInstance(RecordingApi channelListApi, SessionProvider sessionProvider, ExecutorProvider channelStore, AppConfig applicationStore, ProgramStatusResolver resourceProvider, ChannelDetailsApi channelDetailsApi) {
        return new ChannelRepositoryImpl(channelListApi, sessionProvider, channelStore, applicationStore, resourceProvider, channelDetailsApi);
    }

    @Override
    public ChannelRepositoryImpl get() {
        // A new ChannelRepositoryImpl is built on every call. Nothing is cached.
        return newInstance(channelListApi.get(), sessionProvider.get(), channelStore.get(), applicationStore.get(), resourceProvider.get(), channelDetailsApi.get());
    }
}
