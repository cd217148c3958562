package app.home;

import androidx.lifecycle.e0_2;

import app.data.AppRepository;
import app.executors.ExecutorProvider;
import app.guide2.EpgRowPresenter;
import app.navigation.Navigator;
import app.playback.PlaybackController;
import app.recordings.ChannelRepository;
import app.recordings.GuideRepository;
import app.tv.ProgramStatusResolver;

import ba.a_2;

public final class HomeFragmentInjector {
    private final a_2<ChannelRepository> authManagerProvider;
    private final a_2<ProgramStatusResolver> guideMapperProvider;
    private final a_2<EpgRowPresenter> channelPresenterProvider;
    private final a_2<GuideRepository> settingsManagerProvider;
    private final a_2<w9.e_2<Object>> backgroundControllerProvider;
    private final a_2<Navigator> navigatorProvider;
    private final a_2<e0_2.b_2> viewModelFactoryProvider;
    private final a_2<ExecutorProvider> appExecutorsProvider;
    private final a_2<PlaybackController> playbackControllerProvider;
    private final a_2<AppRepository> repositoryProvider;

    /**
     * Parameters arrive in a different order from the field declarations. Callers must follow this
     * parameter order, since several providers share no type that would catch a swap only when the
     * element types differ.
     */
    public HomeFragmentInjector(a_2<AppRepository> repositoryProvider, a_2<ChannelRepository> authManagerProvider, a_2<GuideRepository> settingsManagerProvider,
                                a_2<e0_2.b_2> viewModelFactoryProvider, a_2<PlaybackController> playbackControllerProvider, a_2<Navigator> navigatorProvider, a_2<EpgRowPresenter> channelPresenterProvider, a_2<ExecutorProvider> appExecutorsProvider, a_2<ProgramStatusResolver> guideMapperProvider, a_2<w9.e_2<Object>> backgroundControllerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.channelPresenterProvider = channelPresenterProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.guideMapperProvider = guideMapperProvider;
        this.backgroundControllerProvider = backgroundControllerProvider;
    }

    public static void injectBackgroundController(HomeBrowseFragment instance, w9.e_2<Object> backgroundController) {
        instance.backgroundController = backgroundController;
    }

    public static void injectAppExecutors(HomeBrowseFragment instance, ExecutorProvider appExecutors) {
        instance.appExecutors = appExecutors;
    }

    /**
     * The parameter is stored as playbackController. No other field is touched.
     */
    public static void injectPlaybackController(HomeBrowseFragment instance, PlaybackController playerController){
        instance.playbackController = playerController;
    }

    public static void injectNavigator(HomeBrowseFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectChannelPresenter(HomeBrowseFragment instance, EpgRowPresenter channelPresenter) {
        instance.channelPresenter = channelPresenter;
    }

    public static void injectAuthManager(HomeBrowseFragment instance, ChannelRepository authManager) {
        instance.authManager = authManager;
    }

    public static void injectGuideMapper(HomeBrowseFragment instance, ProgramStatusResolver guideMapper) {
        instance.guideMapper = guideMapper;
    }

    public static void injectSettingsManager(HomeBrowseFragment instance, GuideRepository settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectRepository(HomeBrowseFragment instance, AppRepository repository) {
        instance.repository = repository;
    }

    public static void injectViewModelFactory(HomeBrowseFragment instance, e0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
