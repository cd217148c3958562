/*
 * Holds providers for HomeBrowseFragment's dependencies and offers one static method per fragment
 * field that assigns a given value to it. The constructor only stores the ten providers and
 * resolves none of them. The static methods need no injector instance and write straight into the
 * fragment's fields, which this class can reach because it shares the fragment's package.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;

import app.repository.AppRepository;
import app.executors.ExecutorProvider;
import app.guide2.EpgRowPresenter;
import app.navigation.Navigator;
import app.recordings.ChannelRepository;
import app.recordings.GuideRepository;
import app.tv.ProgramStatusResolver;

import javax.inject.Provider;

public final class HomeBrowseFragmentInjector {
    /**
     * Field names follow the fragment fields they feed rather than their types: this one gives a
     * ChannelRepository, guideMapperProvider a ProgramStatusResolver and settingsManagerProvider a
     * GuideRepository.
     */
    private final Provider<ChannelRepository> authManagerProvider;
    private final Provider<ProgramStatusResolver> guideMapperProvider;
    private final Provider<EpgRowPresenter> channelPresenterProvider;
    private final Provider<GuideRepository> settingsManagerProvider;
    private final Provider<app.inject.Dispatcher<Object>> backgroundControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<ExecutorProvider> appExecutorsProvider;
    /**
     * Both this and navigatorProvider give a Navigator; the fragment keeps the two apart, as
     * playbackController and navigator.
     */
    private final Provider<Navigator> playbackControllerProvider;
    private final Provider<AppRepository> repositoryProvider;

    /**
     * Parameters arrive in a different order from the field declarations. Callers must follow this
     * parameter order, since several providers share no type that would catch a swap only when the
     * element types differ.
     */
    public HomeBrowseFragmentInjector(Provider<AppRepository> repositoryProvider, Provider<ChannelRepository> authManagerProvider, Provider<GuideRepository> settingsManagerProvider,
                                      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Navigator> playbackControllerProvider, Provider<Navigator> navigatorProvider, Provider<EpgRowPresenter> channelPresenterProvider, Provider<ExecutorProvider> appExecutorsProvider, Provider<ProgramStatusResolver> guideMapperProvider, Provider<app.inject.Dispatcher<Object>> backgroundControllerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        // Parameters five and six are both Provider<Navigator>, so swapping the playback
        // controller and navigator arguments still compiles and sends each Navigator into the
        // other's field.
        this.playbackControllerProvider = playbackControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.channelPresenterProvider = channelPresenterProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.guideMapperProvider = guideMapperProvider;
        this.backgroundControllerProvider = backgroundControllerProvider;
    }

    /**
     * Each static method assigns exactly one field; calling it again replaces the earlier value,
     * and a null argument is stored as it is.
     */
    public static void injectBackgroundController(HomeBrowseFragment instance, app.inject.Dispatcher<Object> backgroundController) {
        instance.backgroundController = backgroundController;
    }

    public static void injectAppExecutors(HomeBrowseFragment instance, ExecutorProvider appExecutors) {
        instance.appExecutors = appExecutors;
    }

    /**
     * The parameter is stored as playbackController. No other field is touched.
     */
    public static void injectPlaybackController(HomeBrowseFragment instance, Navigator playerController){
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

    public static void injectViewModelFactory(HomeBrowseFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
