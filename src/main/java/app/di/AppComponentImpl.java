/*
 * Builds and holds the app-wide dependency graph. Each service, view model or per-screen injector
 * factory has one provider field, all wired once in the constructor, and the nested subcomponents
 * read those fields whenever an activity or fragment is injected. Network access runs through two
 * parallel stacks that share one Gson, one disk cache and one CacheStore: a plain client that only
 * UserApi uses among the APIs, and an authorized client with a token refresh interceptor that
 * every other API uses. View models reach screens only through the class-keyed map behind
 * viewModelFactoryProvider, and screen injectors only through the 25-entry class map behind
 * dispatchingInjector(). Setup order matters because a factory create call captures a field's
 * value when it runs, while a lambda provider reads fields only when first asked.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import app.inject.DaggerApplication_MembersInjector;
import app.inject.Dispatcher;
import app.inject.DispatchingInjectorFactory;
import app.inject.AndroidInjector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.api.ChannelApi;
import api.ChannelApiFactory;
import app.api.ChannelDetailsApi;
import api.ChannelDetailsApiFactory;
import app.api.ConfigApi;
import app.api.ConfigApiFactory;
import app.api.GuideApi;
import api.GuideApiFactory;
import app.api.PositionApi;
import app.api.PositionApiFactory;
import app.api.RecordingApi;
import app.api.RecordingApiFactory;
import app.api.StreamApi;
import app.api.StreamApiFactory;
import app.api.UserApi;
import api.UserApiFactory;
import app.api.VodApi;
import app.api.VodApiFactory;
import app.api.auth.AuthorizedRequestFactory;
import app.api.auth.AuthorizedRequestFactoryProvider;
import app.api.auth.PlatformVersionProviderFactory;
import app.guide.MoreFragment;
import app.guide.MoreFragmentMembersInjector;
import app.guide.GuideFragmentFactory;
import app.guide.GuideFragmentMembersInjector;
import app.recordings.ChannelListViewModel;
import guide.ChannelsFragment;
import app.channels.ChannelsFragmentMembersInjector;
import guide.ChannelsViewModel;
import app.channels.ChannelsViewModelFactory;
import com.google.common.collect.ImmutableMap;
import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.sportstribaltv.TVApplication;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;
import com.soldetor.sportstribaltv.data.call.ResponseHandler_Factory;
import com.soldetor.sportstribaltv.guide.grid.GridGuideFragment;
import com.soldetor.sportstribaltv.guide.grid.GridGuideFragmentInjector;
import com.soldetor.sportstribaltv.main.MainActivity;
import connectivity.ConnectivityInterceptor;
import connectivity.ConnectivityInterceptorFactory;
import app.ui.details.DetailsFragment;
import app.ui.details.DetailsFragmentInjector;
import app.ui.details.DetailsViewModel;
import app.ui.details.DetailsViewModelFactory;
import appdetails.ApplicationDetailsSource;
import app.epg.ChannelEpgFragment;
import app.epg.ChannelEpgFragment_MembersInjector;
import app.epg.ChannelEpgViewModel;
import app.recordings.ChannelEpgViewModelFactory;
import app.web.WebFragment;
import app.home.HomeBrowseFragment;
import app.home.HomeBrowseFragmentInjector;
import app.main.HomeFragment;
import app.main.HomeFragmentMembersInjector;
import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.remote.StringSupplier;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.DoubleCheck;
import java.util.Map;
import login.LoginFragment;
import login.LoginFragmentMembersInjector;
import login.LoginViewModel;
import login.LoginViewModelFactory;
import app.navigation.Navigator;
import app.player.PlayerFragment;
import app.player.PlayerFragment_MembersInjector;
import app.recordings.RecordingsViewModel;
import app.recordings.RecordingsViewModelFactory;
import app.recordings.AssetRepository;
import app.recordings.AssetRepositoryFactory;
import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelNowNextRepositoryFactory;
import app.recordings.ChannelRepository;
import app.recordings.ChannelRepositoryFactory;
import app.recordings.SportsTribalConfigRepository;
import app.recordings.SportsTribalConfigRepositoryFactory;
import app.recordings.FavoriteChannelsStore;
import app.recordings.FavoriteChannelsStoreFactory;
import app.recordings.GuideRepository;
import app.recordings.GuideRepositoryFactory;
import app.recordings.ChannelListViewModelFactory;
import app.recordings.CacheController;
import app.splash.SplashFragmentMembersInjector;
import app.recordings.ChannelRepositoryFactory2;
import app.recordings.PageRepository;
import app.recordings.PositionRepository;
import app.tv.PreferenceStore;
import app.recordings.RecordingRepository;
import app.recordings.ServiceFactoryProvider;
import app.recordings.SessionToken;
import app.recordings.SessionTokenFactory;
import app.recordings.TokenRefreshInterceptor;
import app.recordings.TokenRefreshInterceptorFactory;
import app.recordings.UserRepository;
import app.recordings.UserRepositoryFactory;
import api.AsyncApiRequestExecutor;
import api.ApiRequestExecutor;
import app.settings.SettingsFragment;
import app.splash.SplashFragment;
import httpapi.CacheStore;
import app.auth.AuthStore;
import app.inject.FragmentMembersInjector;
import app.guide4.GuideAdapter;
import app.guide3.GuideFragment;
import app.guide3.GuideFragmentInjector;
import app.tv.VersionHeaderInterceptorProvider;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramStatusResolverProvider;
import api.TimeoutConfig;
import api.TimeoutConfigProvider;
import app.api.ListApi;
import app.config.AppConfig;
import app.epg.ChannelEpgViewModel_Factory;
import app.executors.AppExecutorsFactory;
import app.executors.ExecutorProvider;
import app.guide2.EpgRowPresenter;
import app.guide3.EpgPollerFactory;
import app.guide3.GuideViewModelFactory;
import app.home.MainRowsFragment;
import app.home.MainRowsFragmentInjector;
import app.main.MainFragment;
import app.main.MainFragmentInjector;
import app.playback.PlaybackViewModelFactory;
import app.playback2.LivePlaybackFragment;
import app.playback2.LivePlaybackFragment_MembersInjector;
import app.playback2.PlaybackViewModel_Factory;
import app.player.PlayerPresenter;
import app.player.PlayerPresenterFactory;
import app.player.ProgressViewModel;
import app.player.ProgressViewModel_Factory;
import app.recording.AddRecordingFragment;
import app.recording.AddRecordingFragment_MembersInjector;
import app.recording.AddRecordingViewModel;
import app.recording.AddRecordingViewModelFactory;
import app.recording.AvailableSpaceFragment;
import app.recording.AvailableSpaceFragment_MembersInjector;
import app.recording.RecordingStorageViewModel;
import app.recording.RecordingStorageViewModelFactory;
import app.recording.RemoveRecordingFragment;
import app.recording.RemoveRecordingFragment_MembersInjector;
import app.recording.RemoveRecordingViewModel;
import app.recording.RemoveRecordingViewModelFactory;
import app.recordings.LastPlayedStore;
import app.recordings.StreamRepositoryFactory;
import app.repository.AppRepository;
import app.session.SessionProvider;
import app.tv.ChannelPermissionChecker;
import app.tvguide.ChannelGuideViewModel;
import app.tvguide.ChannelGuideViewModelFactory;
import datepicker.DateAdapter;
import datepicker.DatePickerFragment;
import datepicker.DatePickerInjector;
import datepicker.DatePickerViewModel;
import datepicker.DatePickerViewModelFactory;
import guide.ChannelGuideAdapter;
import guide.ChannelNowNextSource_Factory;
import guide.ChannelsFragment_MembersInjector;
import guide.ChannelsViewModel_Factory;
import org.threeten.bp.Clock;
import app.tv.VersionHeaderInterceptor;
import app.guide3.EpgPoller;
import guide.ChannelNowNextSource;
import app.viewmodel.MapViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import com.google.gson.Gson;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements AppComponent with two entry points, inject(TVApplication) and getOkHttpClient().
 * Everything else is reached through the nested subcomponents, which keep a reference back to this
 * object and read its provider fields directly whenever they inject a screen. No provider field is
 * reassigned after initialize and initialize2, so every subcomponent sees the same graph for the
 * component's lifetime.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<PlayerFragmentSubcomponent.Builder> playerFragmentSubcomponentFactoryProvider;

  private Provider<RecordingsViewModel> recordingsViewModelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GuideRepository> guideRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ChannelsViewModel> channelsViewModelProvider;

  private Provider<SessionProvider> sessionProviderProvider;

  private Provider<ExecutorProvider> executorProvider;

  private Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Holds app.channels.ChannelsViewModel, a different class from the guide ChannelsViewModel in
   * channelsViewModelProvider. The two are separate keys in the view model map, and this one is
   * not cached.
   */
  private Provider<app.channels.ChannelsViewModel> channelListViewModelProvider;

  /**
   * Holds the string the Builder receives through baseUrl. It feeds applicationIdentityProvider
   * and the token refresh interceptor.
   */
  private Provider<String> applicationIdProvider;

  private Provider<DetailsViewModel> detailsViewModelProvider;

  private Provider<AuthStore> sessionStoreProvider;

  private Provider<VodApi> vodApiProvider;

  /**
   * Cached by DoubleCheck, so the plain client, the authorized client and getOkHttpClient() all
   * write to the one Cache object.
   */
  private Provider<Cache> httpCacheProvider;

  private Provider<StreamApi> streamApiProvider;

  /**
   * The plain client, without the token refresh interceptor that authorizedHttpClientProvider
   * adds. Only restClientProvider is built on it.
   */
  private Provider<OkHttpClient> httpClientProvider;

  private Provider<Clock> clockProvider;

  private Provider<TimeoutConfig> clientConfigProvider;

  private Provider<ListApi> listApiProvider;

  /**
   * Request executor over the plain client. Unlike authorizedClientProvider it has no DoubleCheck
   * wrapper, so caching depends on what its factory returns.
   */
  private Provider<ApiRequestExecutor> restClientProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  /**
   * Pairs the plain executor with the shared executors. Only UserApi is built from it.
   */
  private Provider<AsyncApiRequestExecutor> serviceFactoryProvider;

  private Provider<ProgramStatusResolver> programStatusResolverProvider;

  private Provider<SessionToken> sessionTokenProvider;

  private Provider<PageRepository> pageRepositoryProvider;

  private Provider<StringSupplier> applicationIdentityProvider;

  private Provider<ChannelEpgViewModel> channelEpgViewModelProvider;

  private Provider<AuthorizedRequestFactory> authorizedRequestFactoryProvider;

  private Provider<LastPlayedStore> lastPlayedStoreProvider;

  /**
   * The single app-wide app.player.PlaybackViewModel. It is a different class from the playback
   * view models held by playbackViewModelProvider and playback2ViewModelProvider.
   */
  private Provider<app.player.PlaybackViewModel> playerPlaybackViewModelProvider;

  private Provider<app.recordings.StreamRepository> streamRepositoryProvider;

  /**
   * The app.playback StreamRepository is built on top of the app.recordings one held in
   * streamRepositoryProvider. The two share a simple name but are separate types and separate
   * instances.
   */
  private Provider<app.playback.StreamRepository> playbackStreamRepositoryProvider;

  /**
   * One cached app.playback.PlaybackViewModel, handed to LivePlaybackFragment and to the playback2
   * view model. Details screens get instances from an uncached factory instead.
   */
  private Provider<app.playback.PlaybackViewModel> playbackViewModelProvider;

  private Provider<ChannelPermissionChecker> channelPermissionCheckerProvider;

  /**
   * Holds app.recordings.ChannelEpgViewModel, not the app.epg class that is keyed in the view
   * model map. It is not cached, and both the EPG and the details view models are built with it.
   */
  private Provider<app.recordings.ChannelEpgViewModel> channelEpgRepositoryProvider;

  private Provider<ApplicationDetailsSource> deviceInfoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<ApplicationDetails> applicationDetailsProvider;

  private Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider;

  private Provider<CacheStore> cacheStoreProvider;

  private Provider<EpgPoller> epgPollerProvider;

  private Provider<ChannelNowNextSource> channelNowNextSourceProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ResponseHandler> responseHandlerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PlayerPresenter> playerPresenterProvider;

  /**
   * Returns a new ChannelGuideAdapter on every get(). LivePlaybackFragment and the guide
   * ChannelsFragment each receive their own.
   */
  private Provider<ChannelGuideAdapter> channelGuideAdapterProvider;

  private Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private Provider<app.playback2.PlaybackViewModel> playback2ViewModelProvider;

  private Provider<OkHttpClient> authorizedHttpClientProvider;

  private Provider<app.guide3.GuideViewModel> guideViewModelProvider;

  private Provider<ApiRequestExecutor> authorizedClientProvider;

  /**
   * Maps each ViewModel class to the provider that builds it. The map holds providers, not
   * instances, so each entry's own provider decides whether an instance is shared.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<MainActivityInjector.Builder> mainActivitySubcomponentFactoryProvider;

  private Provider<AsyncApiRequestExecutor> authorizedServiceFactoryProvider;

  private Provider<MapViewModelFactory> viewModelFactoryProvider;

  private Provider<ProfileInjector.Builder> splashFragmentSubcomponentFactoryProvider;

  private Provider<ConfigApi> configApiProvider;

  private Provider<AddRecordingViewModel> addRecordingViewModelProvider;

  private Provider<RemoveRecordingViewModel> removeRecordingViewModelProvider;

  private Provider<SportsTribalConfigRepository> configRepositoryProvider;

  private Provider<RecordingStorageViewModel> recordingStorageViewModelProvider;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentFactoryProvider;

  /**
   * Holds the CacheController that SplashFragment receives and that LoginViewModel is built with.
   */
  private Provider<CacheController> loginRepositoryProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentFactoryProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<HomeBrowseFragmentSubcomponent.Builder> homeBrowseFragmentSubcomponentFactoryProvider;

  private Provider<ProgressViewModel> progressViewModelProvider;

  private Provider<SettingsInjector.Builder> moreFragmentSubcomponentFactoryProvider;

  private Provider<PositionApi> positionApiProvider;

  private Provider<AndroidInjector.Factory<app.guide.GuideFragment>> rowsFragmentSubcomponentFactoryProvider;

  private Provider<PositionRepository> positionRepositoryProvider;

  private Provider<ChannelInjector.Builder> channelsFragmentSubcomponentFactoryProvider;

  private Provider<LifecycleOwner> lifecycleProvider;

  private Provider<GuideGridInjector.Builder> gridGuideFragmentSubcomponentFactoryProvider;

  private Provider<ChannelGuideViewModel> channelGuideViewModelProvider;

  private Provider<GuideFragmentSubcomponent.Builder> guideFragmentSubcomponentFactoryProvider;

  private Provider<GuideApi> guideApiProvider;

  private Provider<DatePickerViewModel> datePickerViewModelProvider;

  private Provider<ChannelApi> channelApiProvider;

  private Provider<ReminderInjector.Builder> channelListFragmentSubcomponentFactoryProvider;

  private Provider<ChannelNowNextRepository> channelNowNextRepositoryProvider;

  private Provider<ScreenInjector.Builder> settingsFragmentSubcomponentFactoryProvider;

  private Provider<ProfileDetailsInjector.Builder> mainFragmentSubcomponentFactoryProvider;

  private Provider<AuthInjector.Builder> mainRowsFragmentSubcomponentFactoryProvider;

  private Provider<DeepLinkInjector.Builder> livePlaybackFragmentSubcomponentFactoryProvider;

  private Provider<DetailsFragmentSubcomponent.Builder> detailsFragmentSubcomponentFactoryProvider;

  private Provider<FavoriteChannelsStore> favoriteChannelsStoreProvider;

  private Provider<ChannelEpgFragmentSubcomponent.Builder> channelEpgFragmentSubcomponentFactoryProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<AddRecordingFragmentSubcomponent.Builder> addRecordingFragmentSubcomponentFactoryProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<RemoveRecordingFragmentSubcomponent.Builder> removeRecordingFragmentSubcomponentFactoryProvider;

  private Provider<ChannelDetailsApi> channelDetailsApiProvider;

  private Provider<SubscriptionInjector.Builder> webFragmentSubcomponentFactoryProvider;

  /**
   * Holds the cached ChannelListViewModel. Both playback view model factories and the channel
   * guide view model read this one instance.
   */
  private Provider<ChannelListViewModel> homeRepositoryProvider;

  private Provider<ServiceInjector.Builder> availableSpaceFragmentSubcomponentFactoryProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<DatePickerFragmentSubcomponent.Builder> datePickerFragmentSubcomponentFactoryProvider;

  private Provider<StatsInjector.Builder> guide4FragmentSubcomponentFactoryProvider;

  private Provider<WorkerInjector.Builder> guide5FragmentSubcomponentFactoryProvider;

  private Provider<RecordingApi> recordingApiProvider;

  private Provider<RecordingRepository> recordingRepositoryProvider;

  /**
   * Always equals this. The anonymous providers in initialize pass it to each subcomponent factory
   * they create.
   */
  private final AppComponentImpl self = this;

  /**
   * The application is kept for the helper methods that construct objects directly instead of
   * going through providers: shared preferences and the connectivity interceptor.
   */
  private final Application application;

  /**
   * Both passes must run, and in this order. initialize2 reads recordingRepositoryProvider,
   * positionRepositoryProvider, programStatusResolverProvider, playbackViewModelProvider,
   * pageRepositoryProvider and others that only initialize assigns. Java passes a field's current
   * value, so a factory handed a field that is still unassigned keeps a null for good.
   */
  private AppComponentImpl(Application application, String applicationId, String accessToken) {
    this.application = application;
    initialize(application, applicationId, accessToken);
    initialize2(application, applicationId, accessToken);
  }

  /**
   * The constructor is private, so this is the only way in. Builder.build() checks all three
   * inputs before any provider is created.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This returns the one cache (OkHttp allows one per directory). Only getOkHttpClient() uses it; the
   * provider graph gets its cache from httpCacheProvider.
   */
  private Cache httpCache() {
    return httpCacheProvider.get();
  }

  /**
   * This creates a new interceptor on every call, separate from connectivityInterceptorProvider.
   * Only getOkHttpClient() uses it.
   */
  private ConnectivityInterceptor connectivityInterceptor() {
    return new ConnectivityInterceptor(application);
  }

  private Dispatcher<Object> dispatchingInjector() {
    // Each call builds a new 25-entry class map and a new dispatcher over it, with an empty second
    // map. Most subcomponents call this during every injection, so each injected screen gets its
    // own dispatcher, while the factory providers inside it stay this component's fields.
    return DispatchingInjectorFactory.newDispatchingInjector(injectorFactories(), ImmutableMap.of());
  }

  /**
   * One instance for the component's lifetime, built on first use.
   */
  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * First pass: the subcomponent factory providers, the shared basics, both HTTP stacks, every
   * API, the repositories and most view model providers. A create call here captures the current
   * value of each field it is passed, so each such field must be assigned on an earlier line.
   */
  private void initialize(Application application, String applicationId, String accessToken) {
    // Each anonymous provider here returns a new factory on every get(), holding only this
    // component. Nothing in this block is cached. Which screen a factory serves is decided by its
    // key in injectorFactories, not by the field name.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityInjector.Builder>() {
      @Override
      public MainActivityInjector.Builder get() {
        return new MainActivitySubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by SplashFragment in injectorFactories. The factory builds
    // StartFragmentSubcomponentImpl.
    this.splashFragmentSubcomponentFactoryProvider = new Provider<ProfileInjector.Builder>() {
      @Override
      public ProfileInjector.Builder get() {
        return new StartFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by app.guide4.GuideFragment. The factory builds WelcomeFragmentSubcomponentImpl.
    this.guide4FragmentSubcomponentFactoryProvider = new Provider<StatsInjector.Builder>() {
      @Override
      public StatsInjector.Builder get() {
        return new WelcomeFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentSubcomponent.Builder>() {
      @Override
      public HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.homeBrowseFragmentSubcomponentFactoryProvider = new Provider<HomeBrowseFragmentSubcomponent.Builder>() {
      @Override
      public HomeBrowseFragmentSubcomponent.Builder get() {
        return new HomeBrowseFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by MoreFragment. The factory builds BrowseFragmentSubcomponentImpl, which also creates
    // and injects a child guide rows fragment.
    this.moreFragmentSubcomponentFactoryProvider = new Provider<SettingsInjector.Builder>() {
      @Override
      public SettingsInjector.Builder get() {
        return new BrowseFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by app.guide.GuideFragment. It is the only one typed directly as
    // AndroidInjector.Factory instead of a nested Builder interface.
    this.rowsFragmentSubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<app.guide.GuideFragment>>() {
      @Override
      public AndroidInjector.Factory<app.guide.GuideFragment> get() {
        return new RowsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.channelsFragmentSubcomponentFactoryProvider = new Provider<ChannelInjector.Builder>() {
      @Override
      public ChannelInjector.Builder get() {
        return new ChannelsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.gridGuideFragmentSubcomponentFactoryProvider = new Provider<GuideGridInjector.Builder>() {
      @Override
      public GuideGridInjector.Builder get() {
        return new GridGuideFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.guideFragmentSubcomponentFactoryProvider = new Provider<GuideFragmentSubcomponent.Builder>() {
      @Override
      public GuideFragmentSubcomponent.Builder get() {
        return new GuideFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by DatePickerFragment. The factory builds ErrorFragmentSubcomponentImpl.
    this.datePickerFragmentSubcomponentFactoryProvider = new Provider<DatePickerFragmentSubcomponent.Builder>() {
      @Override
      public DatePickerFragmentSubcomponent.Builder get() {
        return new ErrorFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by app.channels.ChannelsFragment, a different class from the guide ChannelsFragment
    // served two providers above.
    this.channelListFragmentSubcomponentFactoryProvider = new Provider<ReminderInjector.Builder>() {
      @Override
      public ReminderInjector.Builder get() {
        return new ChannelListFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<ScreenInjector.Builder>() {
      @Override
      public ScreenInjector.Builder get() {
        return new SettingsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.detailsFragmentSubcomponentFactoryProvider = new Provider<DetailsFragmentSubcomponent.Builder>() {
      @Override
      public DetailsFragmentSubcomponent.Builder get() {
        return new DetailsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.channelEpgFragmentSubcomponentFactoryProvider = new Provider<ChannelEpgFragmentSubcomponent.Builder>() {
      @Override
      public ChannelEpgFragmentSubcomponent.Builder get() {
        return new ChannelEpgFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by app.guide5.GuideFragment. The factory builds AccountFragmentSubcomponentImpl.
    this.guide5FragmentSubcomponentFactoryProvider = new Provider<WorkerInjector.Builder>() {
      @Override
      public WorkerInjector.Builder get() {
        return new AccountFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by LivePlaybackFragment. The factory builds ProfileFragmentSubcomponentImpl.
    this.livePlaybackFragmentSubcomponentFactoryProvider = new Provider<DeepLinkInjector.Builder>() {
      @Override
      public DeepLinkInjector.Builder get() {
        return new ProfileFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by WebFragment. The factory builds HelpFragmentSubcomponentImpl.
    this.webFragmentSubcomponentFactoryProvider = new Provider<SubscriptionInjector.Builder>() {
      @Override
      public SubscriptionInjector.Builder get() {
        return new HelpFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by RemoveRecordingFragment. The factory builds VodHomeFragmentSubcomponentImpl.
    this.removeRecordingFragmentSubcomponentFactoryProvider = new Provider<RemoveRecordingFragmentSubcomponent.Builder>() {
      @Override
      public RemoveRecordingFragmentSubcomponent.Builder get() {
        return new VodHomeFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by AddRecordingFragment. The factory builds VodCategoryFragmentSubcomponentImpl.
    this.addRecordingFragmentSubcomponentFactoryProvider = new Provider<AddRecordingFragmentSubcomponent.Builder>() {
      @Override
      public AddRecordingFragmentSubcomponent.Builder get() {
        return new VodCategoryFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by AvailableSpaceFragment. The factory builds VodDetailsFragmentSubcomponentImpl.
    this.availableSpaceFragmentSubcomponentFactoryProvider = new Provider<ServiceInjector.Builder>() {
      @Override
      public ServiceInjector.Builder get() {
        return new VodDetailsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by MainFragment. The factory builds UserFragmentSubcomponentImpl.
    this.mainFragmentSubcomponentFactoryProvider = new Provider<ProfileDetailsInjector.Builder>() {
      @Override
      public ProfileDetailsInjector.Builder get() {
        return new UserFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.playerFragmentSubcomponentFactoryProvider = new Provider<PlayerFragmentSubcomponent.Builder>() {
      @Override
      public PlayerFragmentSubcomponent.Builder get() {
        return new PlayerFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Keyed by MainRowsFragment. The factory builds PageFragmentSubcomponentImpl.
    this.mainRowsFragmentSubcomponentFactoryProvider = new Provider<AuthInjector.Builder>() {
      @Override
      public AuthInjector.Builder get() {
        return new PageFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // Two of the three builder inputs become constant providers. The application provider feeds shared
    // preferences, the HTTP cache and several repositories below.
    this.applicationProvider = InstanceFactory.create(application);
    // Not wrapped in DoubleCheck. The sharedPreferences() helper further down bypasses this
    // provider and calls the same class's static method with the application.
    this.sharedPreferencesProvider = SharedPreferencesProvider.create((Provider) applicationProvider);
    // One Gson for the whole graph. Both request executors, AuthStore, ResponseHandler,
    // UserRepository, the config repository, ChannelListViewModel and PageRepository all read it.
    this.gsonProvider = DoubleCheck.provider(GsonProvider.instance());
    // The lambda reads clockProvider when get() first runs, not now. That is why it works even
    // though clockProvider is assigned three lines later. A create call in its place would capture
    // null.
    this.appConfigProvider = single(() -> new AppConfig(clockProvider.get()));
    // SessionProvider takes no arguments. This one instance is shared by every repository and view
    // model that takes sessionProviderProvider.
    this.sessionProviderProvider = single(SessionProvider::new);
    // The method reference binds the object returned by AppExecutorsFactory.create() at this
    // point. DoubleCheck then calls its get() once and keeps the result for every screen and
    // repository.
    this.executorProvider = single(AppExecutorsFactory.create()::get);
    // No DoubleCheck wrapper, so each get() goes back to the provider that CoreProvider.instance()
    // returns. appConfigProvider and programStatusResolverProvider both read it.
    this.clockProvider = CoreProvider.instance();
    // One CacheStore, shared by both request executors.
    this.cacheStoreProvider = single(CacheStore::new);
    // Both HTTP clients in the graph take their header interceptor from here. getOkHttpClient()
    // calls VersionHeaderInterceptorProvider.newInterceptor() instead.
    this.versionHeaderInterceptorProvider = VersionHeaderInterceptorProvider.getInstance();
    // The raw (Provider) casts here and below drop the generic type, so a provider declared with
    // one type can be passed where another is taken. The
    // compiler no longer checks the element type, so a mismatch only appears as a
    // ClassCastException where the value is later used.
    this.connectivityInterceptorProvider = ConnectivityInterceptorFactory.create((Provider) applicationProvider);
    // Holds the string set through Builder.baseUrl. It is a constant provider, so every get()
    // returns that same string.
    this.applicationIdProvider = InstanceFactory.create(applicationId);
    // The lambda reads sharedPreferencesProvider and gsonProvider on first get(). The one
    // AuthStore is then shared by the session token, UserRepository, token refresh,
    // CacheController and LoginViewModel.
    this.sessionStoreProvider = single(() -> new AuthStore(sharedPreferencesProvider.get(), gsonProvider.get()));
    // Wrapped in DoubleCheck, so at most one Cache is ever built from the application here,
    // however many clients ask.
    this.httpCacheProvider = DoubleCheck.provider(DiskCacheProvider.create((Provider) applicationProvider));
    // This is the plain HTTP stack: connectivity interceptor, header interceptor and cache, but no
    // token refresh. It backs restClientProvider and so UserApi.
    this.httpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(connectivityInterceptorProvider, versionHeaderInterceptorProvider, httpCacheProvider));
    this.clientConfigProvider = TimeoutConfigProvider.getInstance();
    // The factory captures its four providers as they stand now. All four are assigned above,
    // which this line needs.
    this.restClientProvider = ApiCallFactoryProvider.create(httpClientProvider, gsonProvider, cacheStoreProvider, clientConfigProvider);
    // Built on the plain executor, so anything created from it bypasses token refresh.
    this.serviceFactoryProvider = DataFactoryProvider.create(restClientProvider, executorProvider);
    // Reads the session store assigned above. The request factory built two lines below carries
    // this token source to every API.
    this.sessionTokenProvider = SessionTokenFactory.create((Provider) sessionStoreProvider);
    this.applicationIdentityProvider = KeyProvider.create(applicationIdProvider);
    // One request factory for both stacks. UserApi and every authorized API take requests from
    // this same provider, so what differs between the two stacks is only the client underneath.
    this.authorizedRequestFactoryProvider = AuthorizedRequestFactoryProvider.create((Provider) PlatformVersionProviderFactory.create(), sessionTokenProvider, applicationIdentityProvider);
    // UserApi is the only API here built from serviceFactoryProvider, the unauthorized REST
    // path, instead of authorizedServiceFactoryProvider. UserRepository depends on it, which is
    // what keeps token refresh out of its own requests.
    this.userApiProvider = UserApiFactory.create(serviceFactoryProvider, authorizedRequestFactoryProvider);
    // ApplicationDetails on the next line goes into UserRepository.
    this.deviceInfoProvider = InstanceFactory.create(new ApplicationDetailsSource());
    // Derived from the one ApplicationDetailsSource that was created eagerly when the component
    // was built.
    this.applicationDetailsProvider = ApplicationDetailsProvider.create(deviceInfoProvider);
    // Cached. Its only consumer in this graph is UserRepository.
    this.responseHandlerProvider = DoubleCheck.provider(ResponseHandler_Factory.create(appConfigProvider, gsonProvider));
    // UserRepository must stay on the unauthorized stack. It reaches the network through
    // userApiProvider, restClientProvider and httpClientProvider, none of which carries token
    // refresh. The next line builds the token refresh interceptor from this repository, and the
    // authorized HTTP client is built from that interceptor. Routing UserRepository through
    // authorizedServiceFactoryProvider would make the wiring circular, and the field it reads
    // would still be null at this point.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(userApiProvider, applicationDetailsProvider, sessionProviderProvider, responseHandlerProvider, gsonProvider, sharedPreferencesProvider, appConfigProvider, sessionStoreProvider));
    // Token refresh needs the base URL, the session store and UserRepository. It can only be
    // built after all three are assigned, and it must be assigned before the authorized HTTP
    // client on the next line.
    this.tokenRefreshInterceptorProvider = DoubleCheck.provider(TokenRefreshInterceptorFactory.create(applicationIdProvider, sessionStoreProvider, userRepositoryProvider));
    // Uses the same connectivity provider, header provider and cache as the plain client, plus the
    // token refresh interceptor. It is cached, so every authorized API shares one client.
    this.authorizedHttpClientProvider = DoubleCheck.provider(InterceptingClientProvider.create(connectivityInterceptorProvider, versionHeaderInterceptorProvider, tokenRefreshInterceptorProvider, httpCacheProvider));
    // Every API created from authorizedServiceFactoryProvider below uses this client and so passes
    // through token refresh. That covers config, position, guide, channel, channel details,
    // recording, VOD, stream and list.
    this.authorizedClientProvider = DoubleCheck.provider(ApiCallFactoryProvider.create(authorizedHttpClientProvider, gsonProvider, cacheStoreProvider, clientConfigProvider));
    // No DoubleCheck wrapper. Each API factory below asks it for an executor when that API is
    // built.
    this.authorizedServiceFactoryProvider = DataFactoryProvider.create(authorizedClientProvider, executorProvider);
    // Config requests use the authorized path, so they pass through token refresh.
    this.configApiProvider = ConfigApiFactory.create(authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // Cached and built from the config API. CacheController and MainFragment's injectUrlProvider
    // receive this one instance.
    this.configRepositoryProvider = DoubleCheck.provider(SportsTribalConfigRepositoryFactory.create(sharedPreferencesProvider, gsonProvider, configApiProvider));
    // CacheController depends on SportsTribalConfigRepository, so that repository must stay on the line
    // above.
    this.loginRepositoryProvider = DoubleCheck.provider(ChannelRepositoryFactory2.create(sessionStoreProvider, userRepositoryProvider, configRepositoryProvider));
    // One Navigator, created when the component is constructed and handed to every screen that
    // takes one.
    this.navigatorProvider = InstanceFactory.create(new Navigator());
    // The raw cast lets the provider reach a factory whose parameter type differs. The same cast
    // is used for the guide, channel, channel details, recording, VOD and stream APIs.
    this.positionApiProvider = PositionApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // A lambda, so positionApiProvider is read on first get(). ProgressViewModel is its only
    // consumer.
    this.positionRepositoryProvider = single(() -> new PositionRepository(positionApiProvider.get()));
    // The lifecycle provider is shared by the stream repository and the player presenter.
    this.lifecycleProvider = DoubleCheck.provider(LifecycleProvider.instance());
    this.guideApiProvider = GuideApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.channelApiProvider = ChannelApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // This repository combines the guide and channel APIs.
    this.channelNowNextRepositoryProvider = DoubleCheck.provider(ChannelNowNextRepositoryFactory.create(appConfigProvider, guideApiProvider, sessionProviderProvider, channelApiProvider, executorProvider));
    // A cached store over shared preferences. ChannelRepository is its only consumer.
    this.favoriteChannelsStoreProvider = DoubleCheck.provider(FavoriteChannelsStoreFactory.create(sharedPreferencesProvider));
    // ChannelRepository reads the favorites store assigned on the line above. Many consumers
    // depend on it, including view models, fragments and the permission checker.
    this.channelRepositoryProvider = DoubleCheck.provider(ChannelRepositoryFactory.create(channelApiProvider, sessionProviderProvider, favoriteChannelsStoreProvider));
    // Not cached. Each get() returns whatever LoginViewModelFactory builds from the user
    // repository, the session store and the CacheController.
    this.loginViewModelProvider = LoginViewModelFactory.create(userRepositoryProvider, sessionStoreProvider, loginRepositoryProvider);
    // Channel details on the authorized stack. The recording repository is its only consumer.
    this.channelDetailsApiProvider = ChannelDetailsApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // The lambda reads both fields on first get(). The cached ListApi then serves
    // ChannelListViewModel.
    this.listApiProvider = single(() -> new ListApi(authorizedServiceFactoryProvider.get(), authorizedRequestFactoryProvider.get()));
    // Cached. The application goes in through a raw cast.
    this.homeRepositoryProvider = DoubleCheck.provider(ChannelListViewModelFactory.create((Provider) applicationProvider, listApiProvider, channelRepositoryProvider, executorProvider, appConfigProvider, sessionProviderProvider, sharedPreferencesProvider, gsonProvider));
    // One LastPlayedStore over shared preferences. The app-wide player view model and MainFragment
    // both read it.
    this.lastPlayedStoreProvider = single(() -> new LastPlayedStore(sharedPreferencesProvider.get()));
    // The player's state is app-wide: the media keys, the home screen and the player all reach the one instance.
    this.playerPlaybackViewModelProvider = single(() -> new app.player.PlaybackViewModel(lastPlayedStoreProvider.get(), channelNowNextRepositoryProvider.get()));
    // Not cached and built from clockProvider. Compare programStatusResolver(), which screens
    // receive and which does not use this provider.
    this.programStatusResolverProvider = ProgramStatusResolverProvider.create(clockProvider);
    // The lambda names vodApiProvider, which is assigned further down. This works only because the
    // field is read on first get(), after construction has finished.
    this.pageRepositoryProvider = single(() -> new PageRepository(gsonProvider.get(), sessionProviderProvider.get(), configApiProvider.get(), vodApiProvider.get()));
    // Not cached. Built on the shared player view model, the cached page repository, the channel
    // repository and the status resolver.
    this.homeViewModelProvider = HomeViewModelFactory.create(playerPlaybackViewModelProvider, pageRepositoryProvider, channelRepositoryProvider, programStatusResolverProvider);
    this.recordingApiProvider = RecordingApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // Cached recording repository built from the recording API, the status resolver and the
    // channel details API. The recordings, storage, EPG and playback view models read it.
    this.recordingRepositoryProvider = DoubleCheck.provider(ServiceFactoryProvider.create(recordingApiProvider, sessionProviderProvider, executorProvider, appConfigProvider, programStatusResolverProvider, channelDetailsApiProvider));
    // Not cached. The add and remove recording view models in initialize2 are both built on this
    // provider.
    this.recordingsViewModelProvider = RecordingsViewModelFactory.create(recordingRepositoryProvider);
    // Cached guide repository on the authorized guide API. The EPG chain and the app.guide3 guide
    // view model read it.
    this.guideRepositoryProvider = DoubleCheck.provider(GuideRepositoryFactory.create(guideApiProvider, sharedPreferencesProvider, sessionProviderProvider));
    // The channels view model and the playback view model are wrapped in DoubleCheck: the screens
    // that ask the factory for one of them share the instance.
    this.channelsViewModelProvider = DoubleCheck.provider(ChannelsViewModel_Factory.create(channelNowNextRepositoryProvider, channelRepositoryProvider));
    // Not cached. This is the provider stored under app.channels.ChannelsViewModel in the view
    // model map.
    this.channelListViewModelProvider = ChannelsViewModelFactory.create(channelRepositoryProvider);
    // Its position matters on both sides. It comes after pageRepositoryProvider's lambda, which
    // reads it later, and before the asset repository, which captures it two lines down.
    this.vodApiProvider = VodApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.streamApiProvider = StreamApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // Must stay below vodApiProvider, because this create call captures that field's current
    // value.
    this.assetRepositoryProvider = DoubleCheck.provider(AssetRepositoryFactory.create(vodApiProvider, sessionProviderProvider));
    // Must stay below streamApiProvider for the same reason.
    this.streamRepositoryProvider = DoubleCheck.provider(StreamRepositoryFactory.create(streamApiProvider, sessionProviderProvider));
    // Wraps the app.recordings StreamRepository with the lifecycle owner, the status resolver and
    // the player view model. MainFragment and the player presenter receive this cached instance.
    this.playbackStreamRepositoryProvider = DoubleCheck.provider(app.playback.StreamRepositoryFactory.create(streamRepositoryProvider, lifecycleProvider, programStatusResolverProvider, playerPlaybackViewModelProvider));
    // The shared instance. LivePlaybackFragment gets it as its overlay helper, and playback2's
    // view model is built with it.
    this.playbackViewModelProvider = DoubleCheck.provider(PlaybackViewModelFactory.create(homeRepositoryProvider, programStatusResolverProvider, playbackStreamRepositoryProvider, recordingRepositoryProvider));
    // The lambda reads ChannelRepository and the resolver on first get(). The EPG chain and the
    // playback2 view model share the result.
    this.channelPermissionCheckerProvider = single(() -> new ChannelPermissionChecker(channelRepositoryProvider.get(), programStatusResolverProvider.get()));
    // Not cached. Both ChannelEpgViewModel and DetailsViewModel are built with this provider.
    this.channelEpgRepositoryProvider = ChannelEpgViewModelFactory.create(recordingRepositoryProvider, assetRepositoryProvider, channelRepositoryProvider, guideRepositoryProvider, channelPermissionCheckerProvider);
    this.channelEpgViewModelProvider = ChannelEpgViewModel_Factory.create(channelEpgRepositoryProvider);
    // Each details screen plays through its own PlaybackViewModel (one per get(), as its factory says): the shared one
    // would hand a new details screen the last play's IDLE result, which opens the player and closes the details at once.
    this.detailsViewModelProvider = DetailsViewModelFactory.create(PlaybackViewModelFactory.create(homeRepositoryProvider, programStatusResolverProvider, playbackStreamRepositoryProvider, recordingRepositoryProvider), channelEpgRepositoryProvider);
    // One AppRepository, created at construction. The guide screens, details, adapters and row
    // presenters all take it.
    this.appRepositoryProvider = InstanceFactory.create(new AppRepository());
    this.playerPresenterProvider = PlayerPresenterFactory.create(lifecycleProvider, appConfigProvider, playerPlaybackViewModelProvider, programStatusResolverProvider, playbackStreamRepositoryProvider, sharedPreferencesProvider);
    // A new adapter on every get(), each with a resolver from programStatusResolver() rather than
    // from programStatusResolverProvider.
    this.channelGuideAdapterProvider = () -> new ChannelGuideAdapter(appRepositoryProvider.get(), programStatusResolver());
  }

  /**
   * Second pass. Every provider it reads was assigned in initialize, and the view model map near
   * the end must come after all fifteen of its entries exist.
   */
  private void initialize2(Application application, String applicationId, String accessToken) {
    // Cached. It combines the player view model, the permission checker, the status resolver, the
    // shared playbackViewModelProvider and the now/next repository, all assigned in the first
    // pass.
    this.playback2ViewModelProvider = DoubleCheck.provider(PlaybackViewModel_Factory.create(playerPlaybackViewModelProvider, channelPermissionCheckerProvider, programStatusResolverProvider, playbackViewModelProvider, channelNowNextRepositoryProvider));
    // Not cached. The app.guide3 guide view model is the only one built with it.
    this.epgPollerProvider = EpgPollerFactory.create(executorProvider, appConfigProvider);
    // Not cached. It is built on the guide and channel repositories, the poller above and the
    // shared player view model.
    this.guideViewModelProvider = GuideViewModelFactory.create(guideRepositoryProvider, channelRepositoryProvider, epgPollerProvider, playerPlaybackViewModelProvider);
    // The add and remove recording view models both take the RecordingsViewModel provider rather
    // than the repository.
    this.addRecordingViewModelProvider = AddRecordingViewModelFactory.create(recordingsViewModelProvider);
    this.removeRecordingViewModelProvider = RemoveRecordingViewModelFactory.create(recordingsViewModelProvider);
    // Reads the recording repository directly, unlike the two view models above.
    this.recordingStorageViewModelProvider = RecordingStorageViewModelFactory.create(recordingRepositoryProvider);
    // Combines the position repository with the shared player view model.
    this.progressViewModelProvider = ProgressViewModel_Factory.create(positionRepositoryProvider, playerPlaybackViewModelProvider);
    this.channelNowNextSourceProvider = ChannelNowNextSource_Factory.create(executorProvider, appConfigProvider);
    // Takes six providers, all assigned in the first pass, including ChannelListViewModel and the
    // page repository.
    this.channelGuideViewModelProvider = ChannelGuideViewModelFactory.create(pageRepositoryProvider, channelNowNextSourceProvider, homeRepositoryProvider, playerPlaybackViewModelProvider, channelRepositoryProvider, channelNowNextRepositoryProvider);
    // Needs only the app config.
    this.datePickerViewModelProvider = DatePickerViewModelFactory.create(appConfigProvider);
    // The 15 passed here is the expected entry count and matches the put calls below, so keep them
    // equal when a view model is added or removed. Each key is the ViewModel class the factory
    // will be asked for, and a class without an entry has no provider in this map.
    // app.guide4's GuideViewModel is the only entry created inline: its factory takes no dependencies, so it
    // has no field.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(ChannelsViewModel.class, (Provider) channelsViewModelProvider)
        .put(app.playback2.PlaybackViewModel.class, (Provider) playback2ViewModelProvider)
        .put(app.channels.ChannelsViewModel.class, (Provider) channelListViewModelProvider)
        .put(app.guide4.GuideViewModel.class, (Provider) app.guide4.GuideViewModelFactory.getInstance())
        .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
        .put(ChannelEpgViewModel.class, (Provider) channelEpgViewModelProvider)
        .put(app.guide3.GuideViewModel.class, (Provider) guideViewModelProvider)
        .put(AddRecordingViewModel.class, (Provider) addRecordingViewModelProvider)
        .put(RemoveRecordingViewModel.class, (Provider) removeRecordingViewModelProvider)
        .put(RecordingStorageViewModel.class, (Provider) recordingStorageViewModelProvider)
        .put(ProgressViewModel.class, (Provider) progressViewModelProvider)
        .put(ChannelGuideViewModel.class, (Provider) channelGuideViewModelProvider)
        .put(DatePickerViewModel.class, (Provider) datePickerViewModelProvider)
        .build();
    // One MapViewModelFactory over the map, handed to MainActivity and most fragments, each time
    // cast to ViewModelProvider.Factory. Classes with the same simple name are separate keys:
    // guide and app.channels ChannelsViewModel, and app.guide4 and app.guide3 GuideViewModel.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
  }

  private TVApplication injectTVApplication(TVApplication application) {
    // Hands the application a newly built dispatcher. It is the only member the component injects
    // into TVApplication.
    DaggerApplication_MembersInjector.injectInjector(application, dispatchingInjector());
    return application;
  }

  /**
   * This creates a new PreferenceStore on every call, over sharedPreferences().
   */
  private PreferenceStore preferenceStore() {
    // Both arguments come from static calls, not from sharedPreferencesProvider or clockProvider.
    return new PreferenceStore(sharedPreferences(), CoreProvider.provideCore());
  }

  /**
   * The expected size of 25 matches the put calls below. Guava's ImmutableMap builder throws
   * IllegalArgumentException from build() on a duplicate key, so each activity or fragment class
   * may appear only once. Keys are exact classes, so a subclass needs its own entry.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    // MainActivity is the only activity key. Several keys share a simple name but are distinct
    // classes: the app.guide, app.guide3, app.guide4 and app.guide5 GuideFragment, and the guide
    // and app.channels ChannelsFragment.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider)
        .put(app.guide4.GuideFragment.class, (Provider) guide4FragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(HomeBrowseFragment.class, (Provider) homeBrowseFragmentSubcomponentFactoryProvider)
        .put(MoreFragment.class, (Provider) moreFragmentSubcomponentFactoryProvider)
        .put(app.guide.GuideFragment.class, (Provider) rowsFragmentSubcomponentFactoryProvider)
        .put(ChannelsFragment.class, (Provider) channelsFragmentSubcomponentFactoryProvider)
        .put(GridGuideFragment.class, (Provider) gridGuideFragmentSubcomponentFactoryProvider)
        .put(GuideFragment.class, (Provider) guideFragmentSubcomponentFactoryProvider)
        .put(DatePickerFragment.class, (Provider) datePickerFragmentSubcomponentFactoryProvider)
        .put(app.channels.ChannelsFragment.class, (Provider) channelListFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider)
        .put(ChannelEpgFragment.class, (Provider) channelEpgFragmentSubcomponentFactoryProvider)
        .put(app.guide5.GuideFragment.class, (Provider) guide5FragmentSubcomponentFactoryProvider)
        .put(LivePlaybackFragment.class, (Provider) livePlaybackFragmentSubcomponentFactoryProvider)
        .put(WebFragment.class, (Provider) webFragmentSubcomponentFactoryProvider)
        .put(RemoveRecordingFragment.class, (Provider) removeRecordingFragmentSubcomponentFactoryProvider)
        .put(AddRecordingFragment.class, (Provider) addRecordingFragmentSubcomponentFactoryProvider)
        .put(AvailableSpaceFragment.class, (Provider) availableSpaceFragmentSubcomponentFactoryProvider)
        .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
        .put(PlayerFragment.class, (Provider) playerFragmentSubcomponentFactoryProvider)
        .put(MainRowsFragment.class, (Provider) mainRowsFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * This creates a new resolver on every call, over the system clock.
   */
  private ProgramStatusResolver programStatusResolver() {
    // Goes straight to CoreProvider.provideCore() instead of through clockProvider or
    // programStatusResolverProvider.
    return new ProgramStatusResolver(CoreProvider.provideCore());
  }

  private SharedPreferences sharedPreferences() {
    // A direct static call on each use. preferenceStore() and MainFragment's injectPreferences
    // take preferences this way rather than through sharedPreferencesProvider.
    return SharedPreferencesProvider.provideSharedPreferences(application);
  }

  /**
   * Each call builds a new unauthorized client from new parts: a connectivity interceptor, a
   * header interceptor, over the shared cache. It does not use httpClientProvider and has no token refresh.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return OkHttpClientProvider.provideOkHttpClient(connectivityInterceptor(), VersionHeaderInterceptorProvider.newInterceptor(), httpCache());
  }

  @Override
  public void inject(TVApplication application) {
    // Delegates to the helper. The component does not keep the application it is given.
    injectTVApplication(application);
  }

  /**
   * This injects one MainRowsFragment. It keeps only the component; the fragment passed to the
   * constructor is not stored.
   */
  private static final class PageFragmentSubcomponentImpl implements AuthInjector {
    private final PageFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private PageFragmentSubcomponentImpl(AppComponentImpl appComponent, MainRowsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Injects a newly built dispatcher, then the shared view model factory. These are the only two
     * members set.
     */
    private MainRowsFragment injectPageFragment(MainRowsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      MainRowsFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(MainRowsFragment fragment) {
      injectPageFragment(fragment);
    }
  }

  /**
   * Injects one PlayerFragment. Like every subcomponent here, it keeps the component but not the
   * fragment it was created for.
   */
  private static final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
    private final PlayerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private PlayerFragmentSubcomponentImpl(AppComponentImpl appComponent, PlayerFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * The player gets its own new presenter. The executors, the playback view model and the view
     * model factory are the shared ones.
     */
    private PlayerFragment injectPlayerFragment(PlayerFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      PlayerFragment_MembersInjector.injectExecutor(fragment, appComponent.executorProvider.get());
      PlayerFragment_MembersInjector.injectPlayerHolder(fragment, playerPresenter());
      // The same app.player.PlaybackViewModel instance that HomeFragment and MainFragment receive,
      // because that provider is cached.
      PlayerFragment_MembersInjector.injectPlayerViewModel(fragment, appComponent.playerPlaybackViewModelProvider.get());
      PlayerFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * This builds a new presenter on each call, over the shared playback view model and stream
     * repository.
     */
    private PlayerPresenter playerPresenter() {
      return appComponent.playerPresenterProvider.get();
    }

    @Override
    public void inject(PlayerFragment fragment) {
      injectPlayerFragment(fragment);
    }
  }

  /**
   * Injects one MainFragment, which gets the most direct dependencies of any screen here.
   */
  private static final class UserFragmentSubcomponentImpl implements ProfileDetailsInjector {
    private final UserFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private UserFragmentSubcomponentImpl(AppComponentImpl appComponent, MainFragment fragment) {
      this.appComponent = appComponent;
    }

    private MainFragment injectUserFragment(MainFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      MainFragmentInjector.injectExecutors(fragment, appComponent.executorProvider.get());
      MainFragmentInjector.injectPresenter(fragment, appComponent.navigatorProvider.get());
      // Both this store and the preferences injected a few lines below come from the static
      // preferences call, not from sharedPreferencesProvider.
      MainFragmentInjector.injectPreferenceStore(fragment, appComponent.preferenceStore());
      MainFragmentInjector.injectChannelRepository(fragment, appComponent.channelRepositoryProvider.get());
      // Receives the cached config repository, the same instance that CacheController holds.
      MainFragmentInjector.injectUrlProvider(fragment, appComponent.configRepositoryProvider.get());
      MainFragmentInjector.injectLastChannelStore(fragment, appComponent.lastPlayedStoreProvider.get());
      // Receives the cached app.playback StreamRepository.
      MainFragmentInjector.injectPlayerController(fragment, appComponent.playbackStreamRepositoryProvider.get());
      MainFragmentInjector.injectPreferences(fragment, appComponent.sharedPreferences());
      // Receives the shared app.player.PlaybackViewModel, which is also the one HomeFragment and
      // PlayerFragment get.
      MainFragmentInjector.injectLiveChannelRepository(fragment, appComponent.playerPlaybackViewModelProvider.get());
      return fragment;
    }

    @Override
    public void inject(MainFragment fragment) {
      injectUserFragment(fragment);
    }
  }

  /**
   * Injects AvailableSpaceFragment with a dispatcher and the shared view model factory, and
   * nothing else.
   */
  private static final class VodDetailsFragmentSubcomponentImpl implements ServiceInjector {
    private final VodDetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private VodDetailsFragmentSubcomponentImpl(AppComponentImpl appComponent, AvailableSpaceFragment fragment) {
      this.appComponent = appComponent;
    }

    private AvailableSpaceFragment injectVodDetailsFragment(AvailableSpaceFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      AvailableSpaceFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(AvailableSpaceFragment fragment) {
      injectVodDetailsFragment(fragment);
    }
  }

  /**
   * Injects AddRecordingFragment with a dispatcher and the shared view model factory. Its view
   * model is keyed in the map under AddRecordingViewModel.
   */
  private static final class VodCategoryFragmentSubcomponentImpl implements AddRecordingFragmentSubcomponent {
    private final VodCategoryFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private VodCategoryFragmentSubcomponentImpl(AppComponentImpl appComponent, AddRecordingFragment fragment) {
      this.appComponent = appComponent;
    }

    private AddRecordingFragment injectVodCategoryFragment(AddRecordingFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      AddRecordingFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(AddRecordingFragment fragment) {
      injectVodCategoryFragment(fragment);
    }
  }

  /**
   * Injects RemoveRecordingFragment with a dispatcher and the shared view model factory.
   */
  private static final class VodHomeFragmentSubcomponentImpl implements RemoveRecordingFragmentSubcomponent {
    private final VodHomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private VodHomeFragmentSubcomponentImpl(AppComponentImpl appComponent, RemoveRecordingFragment fragment) {
      this.appComponent = appComponent;
    }

    private RemoveRecordingFragment injectVodHomeFragment(RemoveRecordingFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      RemoveRecordingFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(RemoveRecordingFragment fragment) {
      injectVodHomeFragment(fragment);
    }
  }

  /**
   * Injects WebFragment. It receives only a dispatcher and no view model factory.
   */
  private static final class HelpFragmentSubcomponentImpl implements SubscriptionInjector {
    private final HelpFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private HelpFragmentSubcomponentImpl(AppComponentImpl appComponent, WebFragment fragment) {
      this.appComponent = appComponent;
    }

    private WebFragment injectHelpFragment(WebFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      return fragment;
    }

    @Override
    public void inject(WebFragment fragment) {
      injectHelpFragment(fragment);
    }
  }

  /**
   * Injects LivePlaybackFragment with both the shared playback view model and view models reached
   * through the factory.
   */
  private static final class ProfileFragmentSubcomponentImpl implements DeepLinkInjector {
    private final ProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponent, LivePlaybackFragment fragment) {
      this.appComponent = appComponent;
    }

    private LivePlaybackFragment injectProfileFragment(LivePlaybackFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      LivePlaybackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // A new resolver for each injection.
      LivePlaybackFragment_MembersInjector.injectEpgHelper(fragment, appComponent.programStatusResolver());
      LivePlaybackFragment_MembersInjector.injectExecutors(fragment, appComponent.executorProvider.get());
      // Receives the cached app.playback.PlaybackViewModel, the same instance that sits inside the
      // playback2 view model.
      LivePlaybackFragment_MembersInjector.injectOverlayHelper(fragment, appComponent.playbackViewModelProvider.get());
      // A new ChannelGuideAdapter for each injection.
      LivePlaybackFragment_MembersInjector.injectAdapter(fragment, appComponent.channelGuideAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(LivePlaybackFragment fragment) {
      injectProfileFragment(fragment);
    }
  }

  /**
   * Injects app.guide5.GuideFragment.
   */
  private static final class AccountFragmentSubcomponentImpl implements WorkerInjector {
    private final AccountFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private AccountFragmentSubcomponentImpl(AppComponentImpl appComponent, app.guide5.GuideFragment fragment) {
      this.appComponent = appComponent;
    }

    private app.guide5.GuideFragment injectAccountFragment(app.guide5.GuideFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      app.guide5.GuideFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // The guide5 adapter is built here directly and is new for each injection. It uses a new
      // resolver, the app config and the shared AppRepository.
      app.guide5.GuideFragmentMembersInjector.injectChannelAdapter(fragment, new app.guide5.ChannelGuideAdapter(appComponent.programStatusResolver(), appComponent.appConfigProvider.get(), appComponent.appRepositoryProvider.get()));
      return fragment;
    }

    @Override
    public void inject(app.guide5.GuideFragment fragment) {
      injectAccountFragment(fragment);
    }
  }

  /**
   * Injects ChannelEpgFragment with a dispatcher and the shared view model factory.
   */
  private static final class ChannelEpgFragmentSubcomponentImpl implements ChannelEpgFragmentSubcomponent {
    private final ChannelEpgFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ChannelEpgFragmentSubcomponentImpl(AppComponentImpl appComponent, ChannelEpgFragment fragment) {
      this.appComponent = appComponent;
    }

    private ChannelEpgFragment injectChannelEpgFragment(ChannelEpgFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ChannelEpgFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(ChannelEpgFragment fragment) {
      injectChannelEpgFragment(fragment);
    }
  }

  /**
   * Injects DetailsFragment. Its DetailsViewModel comes through the view model factory.
   */
  private static final class DetailsFragmentSubcomponentImpl implements DetailsFragmentSubcomponent {
    private final DetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private DetailsFragmentSubcomponentImpl(AppComponentImpl appComponent, DetailsFragment fragment) {
      this.appComponent = appComponent;
    }

    private DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      DetailsFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // The shared Navigator, injected as the action handler.
      DetailsFragmentInjector.injectActionHandler(fragment, appComponent.navigatorProvider.get());
      // A new resolver for each injection.
      DetailsFragmentInjector.injectRecordingChecker(fragment, appComponent.programStatusResolver());
      DetailsFragmentInjector.injectImageLoader(fragment, appComponent.appRepositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }
  }

  /**
   * Injects SettingsFragment with only a dispatcher and the shared Navigator.
   */
  private static final class SettingsFragmentSubcomponentImpl implements ScreenInjector {
    private final SettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponent, SettingsFragment fragment) {
      this.appComponent = appComponent;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      app.settings.SettingsFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      return fragment;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  /**
   * Injects app.channels.ChannelsFragment, not the guide ChannelsFragment handled by
   * ChannelsFragmentSubcomponentImpl.
   */
  private static final class ChannelListFragmentSubcomponentImpl implements ReminderInjector {
    private final ChannelListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ChannelListFragmentSubcomponentImpl(AppComponentImpl appComponent, app.channels.ChannelsFragment fragment) {
      this.appComponent = appComponent;
    }

    private app.channels.ChannelsFragment injectChannelListFragment(app.channels.ChannelsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ChannelsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(app.channels.ChannelsFragment fragment) {
      injectChannelListFragment(fragment);
    }
  }

  /**
   * Injects DatePickerFragment with a dispatcher, a new date adapter and the shared view model
   * factory.
   */
  private static final class ErrorFragmentSubcomponentImpl implements DatePickerFragmentSubcomponent {
    private final ErrorFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ErrorFragmentSubcomponentImpl(AppComponentImpl appComponent, DatePickerFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates a new adapter on every call, over the shared time source.
     */
    private DateAdapter dateAdapter() {
      return new DateAdapter(appComponent.appConfigProvider.get());
    }

    private DatePickerFragment injectErrorFragment(DatePickerFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      DatePickerInjector.injectAdapter(fragment, dateAdapter());
      DatePickerInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(DatePickerFragment fragment) {
      injectErrorFragment(fragment);
    }
  }

  /**
   * Injects the app.guide3 GuideFragment with seven members, including a new resolver and the
   * shared AppRepository.
   */
  private static final class GuideFragmentSubcomponentImpl implements GuideFragmentSubcomponent {
    private final GuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GuideFragmentSubcomponentImpl(AppComponentImpl appComponent, GuideFragment fragment) {
      this.appComponent = appComponent;
    }

    private GuideFragment injectGuideFragment(GuideFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      GuideFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      GuideFragmentInjector.injectExecutorProvider(fragment, appComponent.executorProvider.get());
      GuideFragmentInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      GuideFragmentInjector.injectConfigSource(fragment, appComponent.appConfigProvider.get());
      GuideFragmentInjector.injectProgramStatusResolver(fragment, appComponent.programStatusResolver());
      GuideFragmentInjector.injectAppRepository(fragment, appComponent.appRepositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(GuideFragment fragment) {
      injectGuideFragment(fragment);
    }
  }

  /**
   * Injects GridGuideFragment.
   */
  private static final class GridGuideFragmentSubcomponentImpl implements GuideGridInjector {
    private final GridGuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GridGuideFragmentSubcomponentImpl(AppComponentImpl appComponent, GridGuideFragment fragment) {
      this.appComponent = appComponent;
    }

    private GridGuideFragment injectGridGuideFragment(GridGuideFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      GridGuideFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      GridGuideFragmentInjector.injectImageTool(fragment, appComponent.appRepositoryProvider.get());
      // The clock comes from a static call, not from clockProvider.
      GridGuideFragmentInjector.injectClock(fragment, CoreProvider.provideCore());
      return fragment;
    }

    @Override
    public void inject(GridGuideFragment fragment) {
      injectGridGuideFragment(fragment);
    }
  }

  /**
   * Injects the guide ChannelsFragment.
   */
  private static final class ChannelsFragmentSubcomponentImpl implements ChannelInjector {
    private final ChannelsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ChannelsFragmentSubcomponentImpl(AppComponentImpl appComponent, ChannelsFragment fragment) {
      this.appComponent = appComponent;
    }

    private ChannelsFragment injectChannelsFragment(ChannelsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ChannelsFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      ChannelsFragment_MembersInjector.injectPresenter(fragment, appComponent.navigatorProvider.get());
      ChannelsFragment_MembersInjector.injectAppExecutors(fragment, appComponent.executorProvider.get());
      // Each injection gets a new adapter from channelGuideAdapterProvider.
      ChannelsFragment_MembersInjector.injectChannelAdapter(fragment, appComponent.channelGuideAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(ChannelsFragment fragment) {
      injectChannelsFragment(fragment);
    }
  }

  /**
   * Injects app.guide.GuideFragment when the dispatcher injects it on its own. MoreFragment's
   * child of the same class is injected by BrowseFragmentSubcomponentImpl instead.
   */
  private static final class RowsFragmentSubcomponentImpl implements AndroidInjector<app.guide.GuideFragment> {
    private final RowsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private RowsFragmentSubcomponentImpl(AppComponentImpl appComponent, app.guide.GuideFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Unlike most screens, the guide rows fragment receives no dispatching injector.
     * BrowseFragmentSubcomponentImpl repeats these same four steps, so keep both in step.
     */
    private app.guide.GuideFragment injectRowsFragment(app.guide.GuideFragment fragment) {
      GuideFragmentMembersInjector.injectChannelHandler(fragment, appComponent.navigatorProvider.get());
      GuideFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      GuideFragmentMembersInjector.injectProgramMapper(fragment, appComponent.programStatusResolver());
      GuideFragmentMembersInjector.injectImageProvider(fragment, appComponent.appRepositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(app.guide.GuideFragment fragment) {
      injectRowsFragment(fragment);
    }
  }

  /**
   * Injects MoreFragment and, during the same call, builds its child guide rows fragment.
   */
  private static final class BrowseFragmentSubcomponentImpl implements SettingsInjector {
    private final BrowseFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private BrowseFragmentSubcomponentImpl(AppComponentImpl appComponent, MoreFragment fragment) {
      this.appComponent = appComponent;
    }

    private MoreFragment injectBrowseFragment(MoreFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      MoreFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // rowsFragment() creates and injects the child before MoreFragment receives it, so the
      // stored child already holds its navigator, factory, resolver and repository.
      MoreFragmentMembersInjector.injectGuideFragment(fragment, rowsFragment());
      MoreFragmentMembersInjector.injectBackHandler(fragment, appComponent.navigatorProvider.get());
      return fragment;
    }

    private app.guide.GuideFragment injectRowsFragment(app.guide.GuideFragment fragment) {
      GuideFragmentMembersInjector.injectChannelHandler(fragment, appComponent.navigatorProvider.get());
      GuideFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      GuideFragmentMembersInjector.injectProgramMapper(fragment, appComponent.programStatusResolver());
      GuideFragmentMembersInjector.injectImageProvider(fragment, appComponent.appRepositoryProvider.get());
      return fragment;
    }

    /**
     * MoreFragment's guide rows fragment is a new instance, injected here, not through
     * RowsFragmentSubcomponentImpl.
     */
    private app.guide.GuideFragment rowsFragment() {
      return injectRowsFragment(GuideFragmentFactory.newInstance());
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectBrowseFragment(fragment);
    }
  }

  /**
   * Injects HomeBrowseFragment. Its dispatcher arrives through injectBackgroundController, not
   * FragmentMembersInjector.injectAndroidInjector.
   */
  private static final class HomeBrowseFragmentSubcomponentImpl implements HomeBrowseFragmentSubcomponent {
    private final HomeBrowseFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private HomeBrowseFragmentSubcomponentImpl(AppComponentImpl appComponent, HomeBrowseFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates a new presenter on every call, over the shared image repository and a new
     * status resolver.
     */
    private EpgRowPresenter channelCardPresenter() {
      return new EpgRowPresenter(appComponent.appRepositoryProvider.get(), appComponent.programStatusResolver());
    }

    private HomeBrowseFragment injectHomeBrowseFragment(HomeBrowseFragment fragment) {
      HomeBrowseFragmentInjector.injectAppExecutors(fragment, appComponent.executorProvider.get());
      HomeBrowseFragmentInjector.injectPlaybackController(fragment, appComponent.navigatorProvider.get());
      HomeBrowseFragmentInjector.injectGuideMapper(fragment, appComponent.programStatusResolver());
      HomeBrowseFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      HomeBrowseFragmentInjector.injectRepository(fragment, appComponent.appRepositoryProvider.get());
      // A new presenter from channelCardPresenter() for each injection.
      HomeBrowseFragmentInjector.injectChannelPresenter(fragment, channelCardPresenter());
      HomeBrowseFragmentInjector.injectBackgroundController(fragment, appComponent.dispatchingInjector());
      return fragment;
    }

    @Override
    public void inject(HomeBrowseFragment fragment) {
      injectHomeBrowseFragment(fragment);
    }
  }

  /**
   * Injects HomeFragment with a dispatcher, the Navigator, the executors and the shared player
   * view model. It gets no view model factory.
   */
  private static final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private final HomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponent, HomeFragment fragment) {
      this.appComponent = appComponent;
    }

    private HomeFragment injectHomeFragment(HomeFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      HomeFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      HomeFragmentMembersInjector.injectExecutorProvider(fragment, appComponent.executorProvider.get());
      HomeFragmentMembersInjector.injectPlaybackViewModel(fragment, appComponent.playerPlaybackViewModelProvider.get());
      return fragment;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }
  }

  /**
   * Injects LoginFragment with a dispatcher and the view model factory. LoginViewModel is reached
   * through the factory's map.
   */
  private static final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private LoginFragmentSubcomponentImpl(AppComponentImpl appComponent, LoginFragment fragment) {
      this.appComponent = appComponent;
    }

    private LoginFragment injectLoginFragment(LoginFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      LoginFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }
  }

  /**
   * Injects app.guide4.GuideFragment.
   */
  private static final class WelcomeFragmentSubcomponentImpl implements StatsInjector {
    private final WelcomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private WelcomeFragmentSubcomponentImpl(AppComponentImpl appComponent, app.guide4.GuideFragment fragment) {
      this.appComponent = appComponent;
    }

    private app.guide4.GuideFragment injectWelcomeFragment(app.guide4.GuideFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      app.guide4.GuideFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // A new GuideAdapter, taking no dependencies, for each injection.
      app.guide4.GuideFragmentInjector.injectAdapter(fragment, new GuideAdapter());
      return fragment;
    }

    @Override
    public void inject(app.guide4.GuideFragment fragment) {
      injectWelcomeFragment(fragment);
    }
  }

  /**
   * Injects SplashFragment with a dispatcher, the CacheController and the Navigator.
   */
  private static final class StartFragmentSubcomponentImpl implements ProfileInjector {
    private final StartFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StartFragmentSubcomponentImpl(AppComponentImpl appComponent, SplashFragment fragment) {
      this.appComponent = appComponent;
    }

    private SplashFragment injectStartFragment(SplashFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      // The cached CacheController, built from the session store, the user repository and the
      // config repository.
      SplashFragmentMembersInjector.injectCacheController(fragment, appComponent.loginRepositoryProvider.get());
      SplashFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      return fragment;
    }

    @Override
    public void inject(SplashFragment fragment) {
      injectStartFragment(fragment);
    }
  }

  /**
   * Injects MainActivity with the view model factory only. It is given no dispatcher.
   */
  private static final class MainActivitySubcomponentImpl implements MainActivityInjector {
    private final MainActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponent, MainActivity activity) {
      this.appComponent = appComponent;
    }

    private MainActivity injectMainActivity(MainActivity activity) {
      com.soldetor.sportstribaltv.main.MainActivityInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Every factory below follows the same pattern. create() rejects a null target with
   * NullPointerException through Preconditions.checkNotNull, then returns a new subcomponent bound
   * to this component. No factory caches, so every injection builds a fresh subcomponent.
   */
  private static final class PageFragmentSubcomponentFactory implements AuthInjector.Builder {
    private final AppComponentImpl appComponent;

    private PageFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthInjector create(MainRowsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class PlayerFragmentSubcomponentFactory implements PlayerFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private PlayerFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlayerFragmentSubcomponent create(PlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlayerFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds UserFragmentSubcomponentImpl for a MainFragment.
   */
  private static final class UserFragmentSubcomponentFactory implements ProfileDetailsInjector.Builder {
    private final AppComponentImpl appComponent;

    private UserFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDetailsInjector create(MainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds VodDetailsFragmentSubcomponentImpl for an AvailableSpaceFragment.
   */
  private static final class VodDetailsFragmentSubcomponentFactory implements ServiceInjector.Builder {
    private final AppComponentImpl appComponent;

    private VodDetailsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceInjector create(AvailableSpaceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VodDetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds VodCategoryFragmentSubcomponentImpl for an AddRecordingFragment.
   */
  private static final class VodCategoryFragmentSubcomponentFactory implements AddRecordingFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private VodCategoryFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AddRecordingFragmentSubcomponent create(AddRecordingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VodCategoryFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds VodHomeFragmentSubcomponentImpl for a RemoveRecordingFragment.
   */
  private static final class VodHomeFragmentSubcomponentFactory implements RemoveRecordingFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private VodHomeFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoveRecordingFragmentSubcomponent create(RemoveRecordingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VodHomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds HelpFragmentSubcomponentImpl for a WebFragment.
   */
  private static final class HelpFragmentSubcomponentFactory implements SubscriptionInjector.Builder {
    private final AppComponentImpl appComponent;

    private HelpFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SubscriptionInjector create(WebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds ProfileFragmentSubcomponentImpl for a LivePlaybackFragment.
   */
  private static final class ProfileFragmentSubcomponentFactory implements DeepLinkInjector.Builder {
    private final AppComponentImpl appComponent;

    private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeepLinkInjector create(LivePlaybackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds AccountFragmentSubcomponentImpl for an app.guide5.GuideFragment.
   */
  private static final class AccountFragmentSubcomponentFactory implements WorkerInjector.Builder {
    private final AppComponentImpl appComponent;

    private AccountFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorkerInjector create(app.guide5.GuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ChannelEpgFragmentSubcomponentFactory implements ChannelEpgFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private ChannelEpgFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChannelEpgFragmentSubcomponent create(ChannelEpgFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChannelEpgFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class DetailsFragmentSubcomponentFactory implements DetailsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private DetailsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DetailsFragmentSubcomponent create(DetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements ScreenInjector.Builder {
    private final AppComponentImpl appComponent;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScreenInjector create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ChannelListFragmentSubcomponentFactory implements ReminderInjector.Builder {
    private final AppComponentImpl appComponent;

    private ChannelListFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReminderInjector create(app.channels.ChannelsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChannelListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds ErrorFragmentSubcomponentImpl for a DatePickerFragment.
   */
  private static final class ErrorFragmentSubcomponentFactory implements DatePickerFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private ErrorFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DatePickerFragmentSubcomponent create(DatePickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ErrorFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class GuideFragmentSubcomponentFactory implements GuideFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private GuideFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuideFragmentSubcomponent create(GuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GuideFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class GridGuideFragmentSubcomponentFactory implements GuideGridInjector.Builder {
    private final AppComponentImpl appComponent;

    private GridGuideFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuideGridInjector create(GridGuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GridGuideFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ChannelsFragmentSubcomponentFactory implements ChannelInjector.Builder {
    private final AppComponentImpl appComponent;

    private ChannelsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChannelInjector create(ChannelsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChannelsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds RowsFragmentSubcomponentImpl for an app.guide.GuideFragment. It implements
   * AndroidInjector.Factory directly.
   */
  private static final class RowsFragmentSubcomponentFactory implements AndroidInjector.Factory<app.guide.GuideFragment> {
    private final AppComponentImpl appComponent;

    private RowsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<app.guide.GuideFragment> create(app.guide.GuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RowsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds BrowseFragmentSubcomponentImpl for a MoreFragment.
   */
  private static final class BrowseFragmentSubcomponentFactory implements SettingsInjector.Builder {
    private final AppComponentImpl appComponent;

    private BrowseFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsInjector create(MoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BrowseFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class HomeBrowseFragmentSubcomponentFactory implements HomeBrowseFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private HomeBrowseFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeBrowseFragmentSubcomponent create(HomeBrowseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeBrowseFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeFragmentSubcomponent create(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds WelcomeFragmentSubcomponentImpl for an app.guide4.GuideFragment.
   */
  private static final class WelcomeFragmentSubcomponentFactory implements StatsInjector.Builder {
    private final AppComponentImpl appComponent;

    private WelcomeFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StatsInjector create(app.guide4.GuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds StartFragmentSubcomponentImpl for a SplashFragment.
   */
  private static final class StartFragmentSubcomponentFactory implements ProfileInjector.Builder {
    private final AppComponentImpl appComponent;

    private StartFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileInjector create(SplashFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StartFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The only factory that takes an activity. Its null check works the same way as the fragment
   * factories'.
   */
  private static final class MainActivitySubcomponentFactory implements MainActivityInjector.Builder {
    private final AppComponentImpl appComponent;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainActivityInjector create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Collects the three constructor inputs. Each setter rejects null at once, and build() rejects
   * any input that was never set.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private String applicationId;

    private String accessToken;

    @Override
    public AppComponent build() {
      // Checked in this order, so when several inputs are missing the failure names the
      // application first. Each check throws IllegalStateException.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationId, String.class);
      Preconditions.checkBuilderRequirement(accessToken, String.class);
      // Construction runs both initialization passes, so every provider field is assigned before
      // the component is returned.
      return new AppComponentImpl(application, applicationId, accessToken);
    }

    @Override
    public Builder packageName(String accessToken) {
      // Only null is rejected; the token's content is not checked. It reaches nothing in the graph.
      this.accessToken = Preconditions.checkNotNull(accessToken);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // Rejected at once with NullPointerException on null. Otherwise it becomes
      // applicationProvider.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder baseUrl(String applicationId) {
      // The string passed as baseUrl is stored as applicationId and becomes applicationIdProvider,
      // which feeds the identity supplier and the token refresh interceptor.
      this.applicationId = Preconditions.checkNotNull(applicationId);
      return this;
    }
  }
}
