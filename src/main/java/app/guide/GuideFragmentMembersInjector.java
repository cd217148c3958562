package app.guide;

import androidx.lifecycle.ViewModelProvider;

import ba.a_2;
import navigation.Navigator;
import app.recordings.ChannelRepository;
import repository.AppRepository;
import app.tv.ProgramStatusResolver;

/**
 * Static setters for GuideFragment's package-private fields. loadRow needs viewModelFactory. The
 * card presenters need programMapper and imageProvider, and item clicks need channelHandler.
 */
public final class GuideFragmentMembersInjector {
    private final a_2<Navigator> channelHandlerProvider;

    private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final a_2<ChannelRepository> trackerProvider;

    private final a_2<ProgramStatusResolver> programMapperProvider;

    private final a_2<AppRepository> imageProviderSource;

    public GuideFragmentMembersInjector(a_2<Navigator> channelHandlerProvider,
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
     * channelHandler opens the clicked item's channel with its live program.
     */
    public static void injectChannelHandler(GuideFragment instance, Navigator channelHandler) {
        instance.channelHandler = channelHandler;
    }

    public static void injectTracker(GuideFragment instance, ChannelRepository analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * This is passed to both card presenters and used to find the live program on click.
     */
    public static void injectProgramMapper(GuideFragment instance,
                                           ProgramStatusResolver programMapper) {
        instance.programMapper = programMapper;
    }

    /**
     * The presenters use this for logo and tile URLs and for sizing them.
     */
    public static void injectImageProvider(GuideFragment instance, AppRepository imageProvider) {
        instance.imageProvider = imageProvider;
    }

    public static void injectViewModelFactory(GuideFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // loadRow creates the fragment's ChannelGuideViewModel from this factory.
        instance.viewModelFactory = viewModelFactory;
    }
}
