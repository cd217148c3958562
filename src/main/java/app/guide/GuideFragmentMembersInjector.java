/*
 * Writes dependencies into GuideFragment's package-private fields through static setters, which
 * GuideFragmentFactory calls one after another on each new fragment. The setters take values
 * directly and need no injector instance; the constructor only stores the providers.
 */
package app.guide;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import app.navigation.Navigator;
import app.recordings.ChannelRepository;
import app.repository.AppRepository;
import app.tv.ProgramStatusResolver;

public final class GuideFragmentMembersInjector {
    private final Provider<Navigator> channelHandlerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ChannelRepository> trackerProvider;

    private final Provider<ProgramStatusResolver> programMapperProvider;

    private final Provider<AppRepository> imageProviderSource;

    public GuideFragmentMembersInjector(Provider<Navigator> channelHandlerProvider,
                                        Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                        Provider<ChannelRepository> trackerProvider,
                                        Provider<ProgramStatusResolver> programMapperProvider,
                                        Provider<AppRepository> imageProviderSource) {
        this.channelHandlerProvider = channelHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.trackerProvider = trackerProvider;
        this.programMapperProvider = programMapperProvider;
        this.imageProviderSource = imageProviderSource;
    }

    /**
     * channelHandler opens the clicked item's channel at its live program.
     */
    public static void injectChannelHandler(GuideFragment instance, Navigator channelHandler) {
        instance.channelHandler = channelHandler;
    }

    /**
     * Stored in the fragment's analyticsTracker field.
     */
    public static void injectTracker(GuideFragment instance, ChannelRepository analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * programMapper is handed to each presenter a show method creates and is used when an item is
     * clicked.
     */
    public static void injectProgramMapper(GuideFragment instance,
                                           ProgramStatusResolver programMapper) {
        instance.programMapper = programMapper;
    }

    /**
     * imageProvider goes to the presenters, which use it to select images and build URLs.
     */
    public static void injectImageProvider(GuideFragment instance, AppRepository imageProvider) {
        instance.imageProvider = imageProvider;
    }

    /**
     * Must be set before loadRow, which calls create on this factory.
     */
    public static void injectViewModelFactory(GuideFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
