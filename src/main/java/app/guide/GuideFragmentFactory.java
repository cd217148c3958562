package app.guide;

import androidx.lifecycle.ViewModelProvider;

import ba.a_2;
import navigation.Navigator;
import app.recordings.ChannelRepository;
import repository.AppRepository;
import app.tv.ProgramStatusResolver;

/**
 * Each get() builds a new GuideFragment and injects all five dependencies, taking values from the
 * providers at that moment.
 */
public final class GuideFragmentFactory implements y9.d_2<GuideFragment> {
    private final a_2<Navigator> channelHandlerProvider;

    private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final a_2<ChannelRepository> trackerProvider;

    private final a_2<ProgramStatusResolver> programMapperProvider;

    private final a_2<AppRepository> imageProviderSource;

    public GuideFragmentFactory(a_2<Navigator> channelHandlerProvider,
                                a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
                                a_2<ChannelRepository> trackerProvider,
                                a_2<ProgramStatusResolver> programMapperProvider,
                                a_2<AppRepository> imageProviderSource) {
        this.channelHandlerProvider = channelHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.trackerProvider = trackerProvider;
        this.programMapperProvider = programMapperProvider;
        this.imageProviderSource = imageProviderSource;
    }

    /**
     * This is plain construction: the injected fields stay null. Use get() when the fragment needs
     * its dependencies.
     */
    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public GuideFragment get() {
        GuideFragment instance = newInstance();
        GuideFragmentMembersInjector.injectChannelHandler(instance, channelHandlerProvider.get());
        GuideFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        GuideFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        GuideFragmentMembersInjector.injectProgramMapper(instance, programMapperProvider.get());
        GuideFragmentMembersInjector.injectImageProvider(instance, imageProviderSource.get());
        return instance;
    }
}
