package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import account.AccountFragment;
import account.AccountFragmentMembersInjector;
import account.AccountViewModel;
import account.AccountViewModelFactory;
import androidinject.ApplicationMembersInjector;
import androidinject.DispatchingInjector;
import app.inject.DispatchingInjectorFactory;
import androidinject.Injector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.api.ChannelApi;
import api.ChannelApiFactory;
import app.api.ChannelDetailsApi;
import api.ChannelDetailsApiFactory;
import app.api.ConfigApi;
import app.api.ConfigApiFactory;
import api.GuideApi;
import api.GuideApiFactory;
import api.PlatformApi;
import api.PlatformApiFactory;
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
import browse.BrowseFragment;
import browse.BrowseFragmentMembersInjector;
import browse.RowsFragment;
import browse.RowsFragmentFactory;
import browse.RowsFragmentMembersInjector;
import cards.ChannelCardPresenter;
import channellist.ChannelListAdapter;
import channellist.ChannelListFragment;
import channellist.ChannelListFragmentMembersInjector;
import app.recordings.ChannelListViewModel;
import channellist.ChannelListViewModelFactory;
import channels.ChannelLoader;
import channels.ChannelLoaderFactory;
import channels.ChannelsFragment;
import app.channels.ChannelsFragmentMembersInjector;
import channels.ChannelsViewModel;
import app.channels.ChannelsViewModelFactory;
import client.AuthorizedClient;
import client.AuthorizedClientFactory;
import client.ClientConfig;
import client.ClientConfigFactory;
import com.google.common.collect.ImmutableMap;
import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.sportstribaltv.TVApplication;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;
import com.soldetor.sportstribaltv.data.call.ResponseHandler_Factory;
import com.soldetor.sportstribaltv.guide.grid.GridGuideFragment;
import com.soldetor.sportstribaltv.guide.grid.GridGuideFragmentMembersInjector;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.soldetor.sportstribaltv.main.MainActivityMembersInjector;
import connectivity.ConnectivityInterceptor;
import connectivity.ConnectivityInterceptorFactory;
import app.ui.details.DetailsFragment;
import details.DetailsFragmentMembersInjector;
import details.DetailsLoader;
import details.DetailsLoaderFactory;
import details.DetailsPresenter;
import app.ui.details.DetailsViewModel;
import app.ui.details.DetailsViewModelFactory;
import device.DeviceInfo;
import device.DeviceInfoFactory;
import app.epg.ChannelEpgFragment;
import epg.ChannelEpgFragmentMembersInjector;
import epg.ChannelEpgViewModel;
import app.recordings.ChannelEpgViewModelFactory;
import errorpage.ErrorFragment;
import errorpage.ErrorFragmentMembersInjector;
import errorpage.ErrorPresenter;
import errorpage.ErrorViewModel;
import errorpage.ErrorViewModelFactory;
import errors.DefaultErrorHandler;
import errors.DefaultErrorHandlerFactory;
import errors.ErrorHandler;
import help.HelpFragment;
import app.home.HomeBrowseFragment;
import home.HomeBrowseFragmentMembersInjector;
import app.main.HomeFragment;
import app.main.HomeFragmentMembersInjector;
import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;
import http.HttpCache;
import http.HttpClient;
import identity.ApplicationIdentity;
import info.InfoFragment;
import inject.Provider;
import internal.Checks;
import internal.InstanceProvider;
import internal.ProviderMap;
import internal.ScopedProvider;
import java.util.Map;
import logging.DefaultEventLogger;
import logging.DefaultEventLoggerFactory;
import logging.EventLogger;
import login.LoginFragment;
import login.LoginFragmentMembersInjector;
import login.LoginViewModel;
import login.LoginViewModelFactory;
import navigation.Navigator;
import navigation.NavigatorFactory;
import page.PageFragment;
import page.PageFragmentMembersInjector;
import page.PageViewModel;
import page.PageViewModelFactory;
import playback.PlaybackPositionTracker;
import playback.PlaybackPositionTrackerFactory;
import playback.PlaybackResolver;
import playback.PlaybackResolverFactory;
import app.player.PlayerFragment;
import player.PlayerFragmentMembersInjector;
import player.PlayerViewModel;
import player.PlayerViewModelFactory;
import profile.ProfileFragment;
import profile.ProfileFragmentMembersInjector;
import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;
import programs.ProgramCardPresenter;
import app.recordings.RecordingsViewModel;
import app.recordings.RecordingsViewModelFactory;
import app.recordings.AssetRepository;
import app.recordings.AssetRepositoryFactory;
import repository.AuthRepository;
import repository.AuthRepositoryFactory;
import repository.CategoryRepository;
import repository.CategoryRepositoryFactory;
import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelNowNextRepositoryFactory;
import app.recordings.ChannelRepository;
import app.recordings.ChannelRepositoryFactory;
import repository.ConfigRepository;
import repository.ConfigRepositoryFactory;
import app.recordings.FavoriteChannelsStore;
import app.recordings.FavoriteChannelsStoreFactory;
import app.recordings.GuideRepository;
import app.recordings.GuideRepositoryFactory;
import repository.HomeRepository;
import app.recordings.HomeRepositoryFactory;
import repository.LoginRepository;
import repository.LoginRepositoryFactory;
import app.recordings.PageRepository;
import repository.PageRepositoryFactory;
import app.recordings.PositionRepository;
import app.recordings.PositionRepositoryFactory;
import app.tv.PreferenceStore;
import repository.PreferenceStoreFactory;
import app.recordings.RecordingRepository;
import app.recordings.RecordingRepositoryFactory;
import app.recordings.SessionToken;
import app.recordings.SessionTokenFactory;
import app.recordings.TokenRefreshInterceptor;
import app.recordings.TokenRefreshInterceptorFactory;
import app.recordings.UserRepository;
import app.recordings.UserRepositoryFactory;
import repository.VodRepository;
import repository.VodRepositoryFactory;
import rest.AuthorizedServiceFactory;
import rest.AuthorizedServiceFactoryProvider;
import rest.ResponseConverterFactory;
import rest.RestClient;
import rest.ServiceFactory;
import settings.SettingsAdapter;
import settings.SettingsFragment;
import settings.SettingsFragmentMembersInjector;
import settings.SettingsViewModel;
import settings.SettingsViewModelFactory;
import start.StartFragment;
import start.StartFragmentMembersInjector;
import start.WelcomeFragment;
import start.WelcomeFragmentMembersInjector;
import storage.CacheStore;
import storage.CacheStoreFactory;
import storage.DeviceIdStore;
import storage.DeviceIdStoreFactory;
import storage.PreferenceSessionStore;
import storage.PreferenceSessionStoreFactory;
import storage.SessionStore;
import supportinject.FragmentMembersInjector;
import theme.AppTheme;
import theme.AppThemeFactory;
import theme.Theme;
import app.guide4.GuideAdapter;
import tvguide.GuideFragment;
import tvguide.GuideFragmentMembersInjector;
import user.SessionMonitor;
import user.SessionMonitorFactory;
import user.UserFragment;
import user.UserFragmentMembersInjector;
import user.UserSession;
import user.UserSessionFactory;
import user.UserViewModel;
import user.UserViewModelFactory;
import util.HeaderInterceptor;
import util.HeaderInterceptorFactory;
import app.tv.PlaybackDependencies;
import app.tv.ProgramStatusResolver;
import util.ProgramStatusResolverFactory;
import util.SessionChecker;
import util.SessionCheckerFactory;
import util.StartupPreferences;
import util.TimeFormatter;
import util.TimeFormatterFactory;
import vod.VodCategoryFragment;
import vod.VodCategoryFragmentMembersInjector;
import vod.VodCategoryViewModel;
import vod.VodCategoryViewModelFactory;
import vod.VodDetailsFragment;
import vod.VodDetailsFragmentMembersInjector;
import vod.VodDetailsViewModel;
import vod.VodDetailsViewModelFactory;
import vod.VodHomeFragment;
import vod.VodHomeFragmentMembersInjector;
import vod.VodHomeViewModel;
import vod.VodHomeViewModelFactory;

/**
 * This is the root of the object wiring. It holds one provider per binding and creates a small
 * subcomponent for each activity or fragment type, reached through injectorFactories().
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<PlayerFragmentSubcomponent.Factory> playerFragmentSubcomponentFactoryProvider;

  private Provider<RecordingsViewModel> recordingsViewModelProvider;

  private Provider<PageFragmentSubcomponent.Factory> pageFragmentSubcomponentFactoryProvider;

  private Provider<GuideRepository> guideRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ChannelLoader> channelLoaderProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ChannelsViewModel> channelsViewModelProvider;

  private Provider<DefaultEventLogger> eventLoggerProvider;

  private Provider<ErrorViewModel> errorViewModelProvider;

  private Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  private Provider<ChannelListViewModel> channelListViewModelProvider;

  private Provider<String> applicationIdProvider;

  private Provider<DetailsViewModel> detailsViewModelProvider;

  private Provider<PreferenceSessionStore> sessionStoreProvider;

  private Provider<VodApi> vodApiProvider;

  private Provider<HttpCache> httpCacheProvider;

  private Provider<StreamApi> streamApiProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<VodRepository> vodRepositoryProvider;

  private Provider<ClientConfig> clientConfigProvider;

  private Provider<PlaybackResolver> playbackResolverProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  private Provider<ServiceFactory> serviceFactoryProvider;

  private Provider<ProgramStatusResolver> programStatusResolverProvider;

  private Provider<SessionToken> sessionTokenProvider;

  private Provider<PageRepository> pageRepositoryProvider;

  private Provider<ApplicationIdentity> applicationIdentityProvider;

  private Provider<ChannelEpgViewModel> channelEpgViewModelProvider;

  private Provider<AuthorizedRequestFactory> authorizedRequestFactoryProvider;

  private Provider<SessionChecker> sessionCheckerProvider;

  private Provider<PlatformApi> platformApiProvider;

  private Provider<AccountViewModel> accountViewModelProvider;

  private Provider<String> accessTokenProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<DeviceIdStore> deviceIdStoreProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<VodHomeViewModel> vodHomeViewModelProvider;

  private Provider<ApplicationDetails> applicationDetailsProvider;

  private Provider<VodCategoryViewModel> vodCategoryViewModelProvider;

  private Provider<CacheStore> cacheStoreProvider;

  private Provider<VodDetailsViewModel> vodDetailsViewModelProvider;

  private Provider<DefaultErrorHandler> errorHandlerProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ResponseHandler> responseHandlerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UserViewModel> userViewModelProvider;

  private Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<HttpClient> authorizedHttpClientProvider;

  private Provider<PageViewModel> pageViewModelProvider;

  private Provider<AuthorizedClient> authorizedClientProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<AuthorizedServiceFactory> authorizedServiceFactoryProvider;

  private Provider<MapViewModelFactory> viewModelFactoryProvider;

  private Provider<StartFragmentSubcomponent.Factory> startFragmentSubcomponentFactoryProvider;

  private Provider<ConfigApi> configApiProvider;

  private Provider<AppTheme> themeProvider;

  private Provider<WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SessionMonitor> sessionMonitorProvider;

  private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<HomeBrowseFragmentSubcomponent.Factory> homeBrowseFragmentSubcomponentFactoryProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<BrowseFragmentSubcomponent.Factory> browseFragmentSubcomponentFactoryProvider;

  private Provider<PositionApi> positionApiProvider;

  private Provider<RowsFragmentSubcomponent.Factory> rowsFragmentSubcomponentFactoryProvider;

  private Provider<PositionRepository> positionRepositoryProvider;

  private Provider<ChannelsFragmentSubcomponent.Factory> channelsFragmentSubcomponentFactoryProvider;

  private Provider<androidx.lifecycle.m_2> lifecycleProvider;

  private Provider<GridGuideFragmentSubcomponent.Factory> gridGuideFragmentSubcomponentFactoryProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<GuideFragmentSubcomponent.Factory> guideFragmentSubcomponentFactoryProvider;

  private Provider<GuideApi> guideApiProvider;

  private Provider<ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

  private Provider<ChannelApi> channelApiProvider;

  private Provider<ChannelListFragmentSubcomponent.Factory> channelListFragmentSubcomponentFactoryProvider;

  private Provider<ChannelNowNextRepository> channelNowNextRepositoryProvider;

  private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<UserSession> userSessionProvider;

  private Provider<InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

  private Provider<PlaybackPositionTracker> playbackPositionTrackerProvider;

  private Provider<DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;

  private Provider<FavoriteChannelsStore> favoriteChannelsStoreProvider;

  private Provider<ChannelEpgFragmentSubcomponent.Factory> channelEpgFragmentSubcomponentFactoryProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<ChannelDetailsApi> channelDetailsApiProvider;

  private Provider<HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<VodHomeFragmentSubcomponent.Factory> vodHomeFragmentSubcomponentFactoryProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<VodCategoryFragmentSubcomponent.Factory> vodCategoryFragmentSubcomponentFactoryProvider;

  private Provider<DetailsLoader> detailsLoaderProvider;

  private Provider<VodDetailsFragmentSubcomponent.Factory> vodDetailsFragmentSubcomponentFactoryProvider;

  private Provider<RecordingApi> recordingApiProvider;

  private Provider<UserFragmentSubcomponent.Factory> userFragmentSubcomponentFactoryProvider;

  private Provider<RecordingRepository> recordingRepositoryProvider;

  /**
   * This is the same object as this. The anonymous providers in initialize pass it to each
   * subcomponent factory.
   */
  private final AppComponentImpl self = this;

  /**
   * The application is kept for the helper methods that construct objects directly instead of
   * going through providers: shared preferences, the cache and the interceptor.
   */
  private final Application application;

  /**
   * Both passes must run, and in this order. initialize2 reads userRepositoryProvider,
   * userSessionProvider, programStatusResolverProvider, playbackResolverProvider,
   * pageRepositoryProvider and others that only initialize assigns. Java passes a field's current
   * value, so a factory handed a field that is still unassigned keeps a null for good.
   */
  private AppComponentImpl(Application application, String applicationId, String accessToken) {
    this.application = application;
    initialize(application, applicationId, accessToken);
    initialize2(application, applicationId, accessToken);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This creates a new cache over the application on every call. Only httpClient() uses it; the
   * provider graph gets its cache from httpCacheProvider.
   */
  private HttpCache httpCache() {
    return HttpCacheFactory.provideHttpCache(application);
  }

  /**
   * This creates a new interceptor on every call, separate from connectivityInterceptorProvider.
   * Only httpClient() uses it.
   */
  private ConnectivityInterceptor connectivityInterceptor() {
    return new ConnectivityInterceptor(application);
  }

  /**
   * This builds a new DispatchingInjector, and a new factory map through injectorFactories(), on
   * every call. Every fragment injection below calls it, so no two fragments share an injector
   * object. The second map argument is always empty.
   */
  private DispatchingInjector<Object> dispatchingInjector() {
    return DispatchingInjectorFactory.newInstance(injectorFactories(), ImmutableMap.of());
  }

  /**
   * Each call creates a new TimeFormatter over a clock obtained here. The fragments and presenters
   * that call it therefore never share a formatter instance.
   */
  private TimeFormatter timeFormatter() {
    return new TimeFormatter(ClockFactory.provideClock());
  }

  /**
   * Each provider field is passed by value into the create calls below it, so a field must be
   * assigned above its first use. For example, sessionStoreProvider comes before
   * sessionTokenProvider, which comes before authorizedRequestFactoryProvider. Moving any of these
   * lower would hand a null provider downstream, with no compile error.
   */
  private void initialize(Application application, String applicationId, String accessToken) {
    // These providers are anonymous classes that reach the component only when get() runs. That is
    // why they can be assigned first and need no other field to exist. Each get() returns a new
    // factory object that holds nothing but the component.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.startFragmentSubcomponentFactoryProvider = new Provider<StartFragmentSubcomponent.Factory>() {
      @Override
      public StartFragmentSubcomponent.Factory get() {
        return new StartFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.welcomeFragmentSubcomponentFactoryProvider = new Provider<WelcomeFragmentSubcomponent.Factory>() {
      @Override
      public WelcomeFragmentSubcomponent.Factory get() {
        return new WelcomeFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentSubcomponent.Factory>() {
      @Override
      public LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentSubcomponent.Factory>() {
      @Override
      public HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.homeBrowseFragmentSubcomponentFactoryProvider = new Provider<HomeBrowseFragmentSubcomponent.Factory>() {
      @Override
      public HomeBrowseFragmentSubcomponent.Factory get() {
        return new HomeBrowseFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.browseFragmentSubcomponentFactoryProvider = new Provider<BrowseFragmentSubcomponent.Factory>() {
      @Override
      public BrowseFragmentSubcomponent.Factory get() {
        return new BrowseFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.rowsFragmentSubcomponentFactoryProvider = new Provider<RowsFragmentSubcomponent.Factory>() {
      @Override
      public RowsFragmentSubcomponent.Factory get() {
        return new RowsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.channelsFragmentSubcomponentFactoryProvider = new Provider<ChannelsFragmentSubcomponent.Factory>() {
      @Override
      public ChannelsFragmentSubcomponent.Factory get() {
        return new ChannelsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.gridGuideFragmentSubcomponentFactoryProvider = new Provider<GridGuideFragmentSubcomponent.Factory>() {
      @Override
      public GridGuideFragmentSubcomponent.Factory get() {
        return new GridGuideFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.guideFragmentSubcomponentFactoryProvider = new Provider<GuideFragmentSubcomponent.Factory>() {
      @Override
      public GuideFragmentSubcomponent.Factory get() {
        return new GuideFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.errorFragmentSubcomponentFactoryProvider = new Provider<ErrorFragmentSubcomponent.Factory>() {
      @Override
      public ErrorFragmentSubcomponent.Factory get() {
        return new ErrorFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.channelListFragmentSubcomponentFactoryProvider = new Provider<ChannelListFragmentSubcomponent.Factory>() {
      @Override
      public ChannelListFragmentSubcomponent.Factory get() {
        return new ChannelListFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
      @Override
      public SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.infoFragmentSubcomponentFactoryProvider = new Provider<InfoFragmentSubcomponent.Factory>() {
      @Override
      public InfoFragmentSubcomponent.Factory get() {
        return new InfoFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.detailsFragmentSubcomponentFactoryProvider = new Provider<DetailsFragmentSubcomponent.Factory>() {
      @Override
      public DetailsFragmentSubcomponent.Factory get() {
        return new DetailsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.channelEpgFragmentSubcomponentFactoryProvider = new Provider<ChannelEpgFragmentSubcomponent.Factory>() {
      @Override
      public ChannelEpgFragmentSubcomponent.Factory get() {
        return new ChannelEpgFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.accountFragmentSubcomponentFactoryProvider = new Provider<AccountFragmentSubcomponent.Factory>() {
      @Override
      public AccountFragmentSubcomponent.Factory get() {
        return new AccountFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.profileFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentSubcomponent.Factory>() {
      @Override
      public ProfileFragmentSubcomponent.Factory get() {
        return new ProfileFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.helpFragmentSubcomponentFactoryProvider = new Provider<HelpFragmentSubcomponent.Factory>() {
      @Override
      public HelpFragmentSubcomponent.Factory get() {
        return new HelpFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.vodHomeFragmentSubcomponentFactoryProvider = new Provider<VodHomeFragmentSubcomponent.Factory>() {
      @Override
      public VodHomeFragmentSubcomponent.Factory get() {
        return new VodHomeFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.vodCategoryFragmentSubcomponentFactoryProvider = new Provider<VodCategoryFragmentSubcomponent.Factory>() {
      @Override
      public VodCategoryFragmentSubcomponent.Factory get() {
        return new VodCategoryFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.vodDetailsFragmentSubcomponentFactoryProvider = new Provider<VodDetailsFragmentSubcomponent.Factory>() {
      @Override
      public VodDetailsFragmentSubcomponent.Factory get() {
        return new VodDetailsFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.userFragmentSubcomponentFactoryProvider = new Provider<UserFragmentSubcomponent.Factory>() {
      @Override
      public UserFragmentSubcomponent.Factory get() {
        return new UserFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.playerFragmentSubcomponentFactoryProvider = new Provider<PlayerFragmentSubcomponent.Factory>() {
      @Override
      public PlayerFragmentSubcomponent.Factory get() {
        return new PlayerFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    this.pageFragmentSubcomponentFactoryProvider = new Provider<PageFragmentSubcomponent.Factory>() {
      @Override
      public PageFragmentSubcomponent.Factory get() {
        return new PageFragmentSubcomponentFactory(AppComponentImpl.this.self);
      }
    };
    // The three builder inputs become constant providers. The application provider feeds shared
    // preferences, the HTTP cache and several repositories below.
    this.applicationProvider = InstanceProvider.of(application);
    this.sharedPreferencesProvider = SharedPreferencesFactory.create(applicationProvider);
    this.eventLoggerProvider = ScopedProvider.of(DefaultEventLoggerFactory.create());
    // The raw (Provider) casts here and below drop the generic type, so a provider declared with
    // one type can be passed where another is taken. An example is
    // Provider<PreferenceSessionStore> going where a SessionStore provider is expected. The
    // compiler no longer checks the element type, so a mismatch only appears as a
    // ClassCastException where the value is later used.
    this.connectivityInterceptorProvider = ConnectivityInterceptorFactory.create((Provider) applicationProvider);
    this.applicationIdProvider = InstanceProvider.of(applicationId);
    // The session store is read through raw casts by several consumers: the session token, token
    // refresh, AuthRepository, LoginRepository, ProfileViewModel, the session checker, and
    // AccountFragment's PlaybackDependencies. Changing its concrete type means checking each of
    // those.
    this.sessionStoreProvider = ScopedProvider.of(PreferenceSessionStoreFactory.create(sharedPreferencesProvider, AppExecutorsFactory.create()));
    this.httpCacheProvider = HttpCacheFactory.create((Provider) applicationProvider);
    // This is the plain HTTP stack: connectivity interceptor, header interceptor and cache, but no
    // token refresh. It backs restClientProvider and so PlatformApi.
    this.httpClientProvider = HttpClientFactory.create(connectivityInterceptorProvider, HeaderInterceptorFactory.create(), httpCacheProvider);
    this.clientConfigProvider = ClientConfigFactory.create(AppExecutorsFactory.create(), ClockFactory.create());
    this.restClientProvider = RestClientFactory.create(httpClientProvider, AppExecutorsFactory.create(), clientConfigProvider, ResponseConverterFactory.create());
    this.serviceFactoryProvider = ServiceFactoryProvider.create(restClientProvider, (Provider) eventLoggerProvider);
    this.sessionTokenProvider = SessionTokenFactory.create((Provider) sessionStoreProvider);
    this.applicationIdentityProvider = ApplicationIdentityFactory.create(applicationIdProvider);
    // An authorized request combines the platform version, the stored session token and the
    // application identity derived from applicationId. Each of these is assigned above.
    this.authorizedRequestFactoryProvider = AuthorizedRequestFactoryProvider.create((Provider) PlatformVersionProviderFactory.create(), sessionTokenProvider, applicationIdentityProvider);
    // PlatformApi is the only API here built from serviceFactoryProvider, the unauthorized REST
    // path, instead of authorizedServiceFactoryProvider. AuthRepository depends on it, which is
    // what keeps token refresh out of its own requests.
    this.platformApiProvider = PlatformApiFactory.create(serviceFactoryProvider, authorizedRequestFactoryProvider, restClientProvider);
    this.accessTokenProvider = InstanceProvider.of(accessToken);
    this.deviceIdStoreProvider = DeviceIdStoreFactory.create(sharedPreferencesProvider);
    // The builder's accessToken reaches the graph only here, through DeviceInfo. DeviceInfo feeds
    // ApplicationDetails on the next line, and ApplicationDetails goes into AuthRepository.
    this.deviceInfoProvider = DeviceInfoFactory.create((Provider) applicationProvider, accessTokenProvider, (Provider) deviceIdStoreProvider);
    this.applicationDetailsProvider = ApplicationDetailsFactory.create(deviceInfoProvider);
    this.cacheStoreProvider = CacheStoreFactory.create((Provider) applicationProvider, sharedPreferencesProvider, AppExecutorsFactory.create());
    this.errorHandlerProvider = ScopedProvider.of(DefaultErrorHandlerFactory.create((Provider) eventLoggerProvider));
    this.responseHandlerProvider = ScopedProvider.of(ResponseHandler_Factory.create(errorHandlerProvider, AppExecutorsFactory.create()));
    // AuthRepository must stay on the unauthorized stack. It reaches the network through
    // platformApiProvider, restClientProvider and httpClientProvider, none of which carries token
    // refresh. The next line builds the token refresh interceptor from this repository, and the
    // authorized HTTP client is built from that interceptor. Routing AuthRepository through
    // authorizedServiceFactoryProvider would make the wiring circular, and the field it reads
    // would still be null at this point.
    this.authRepositoryProvider = ScopedProvider.of(AuthRepositoryFactory.create(platformApiProvider, applicationDetailsProvider, (Provider) cacheStoreProvider, responseHandlerProvider, AppExecutorsFactory.create(), sharedPreferencesProvider, (Provider) errorHandlerProvider, (Provider) sessionStoreProvider));
    // Token refresh needs the application id, the session store and AuthRepository. It can only be
    // built after all three are assigned, and it must be assigned before the authorized HTTP
    // client on the next line.
    this.tokenRefreshInterceptorProvider = ScopedProvider.of(TokenRefreshInterceptorFactory.create(applicationIdProvider, (Provider) sessionStoreProvider, authRepositoryProvider));
    // This client has the same connectivity interceptor, header interceptor and cache as the plain
    // client, plus token refresh. Both clients share httpCacheProvider and
    // connectivityInterceptorProvider.
    this.authorizedHttpClientProvider = AuthorizedHttpClientFactory.create(connectivityInterceptorProvider, HeaderInterceptorFactory.create(), tokenRefreshInterceptorProvider, httpCacheProvider);
    // Every API created from authorizedServiceFactoryProvider below uses this client and so passes
    // through token refresh. That covers config, position, guide, channel, channel details,
    // recording, VOD, stream and user.
    this.authorizedClientProvider = ScopedProvider.of(AuthorizedClientFactory.create(authorizedHttpClientProvider, AppExecutorsFactory.create(), clientConfigProvider, ResponseConverterFactory.create()));
    this.authorizedServiceFactoryProvider = AuthorizedServiceFactoryProvider.create((Provider) eventLoggerProvider, authorizedClientProvider);
    this.configApiProvider = ConfigApiFactory.create(authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.configRepositoryProvider = ScopedProvider.of(ConfigRepositoryFactory.create(sharedPreferencesProvider, AppExecutorsFactory.create(), configApiProvider));
    // LoginRepository depends on ConfigRepository, so ConfigRepository must stay on the line
    // above.
    this.loginRepositoryProvider = LoginRepositoryFactory.create((Provider) sessionStoreProvider, authRepositoryProvider, configRepositoryProvider);
    this.navigatorProvider = ScopedProvider.of(NavigatorFactory.create());
    this.preferenceStoreProvider = PreferenceStoreFactory.create(sharedPreferencesProvider);
    this.positionApiProvider = PositionApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.positionRepositoryProvider = ScopedProvider.of(PositionRepositoryFactory.create(positionApiProvider, (Provider) cacheStoreProvider));
    // The lifecycle provider is shared by the playback position tracker here and by SessionMonitor
    // in initialize2.
    this.lifecycleProvider = ScopedProvider.of(LifecycleFactory.create());
    this.timeFormatterProvider = TimeFormatterFactory.create(ClockFactory.create());
    this.guideApiProvider = GuideApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.channelApiProvider = ChannelApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // This repository combines the guide and channel APIs with the cache. UserSession on the next
    // line depends on it, so it must be assigned first.
    this.channelNowNextRepositoryProvider = ChannelNowNextRepositoryFactory.create((Provider) errorHandlerProvider, guideApiProvider, (Provider) cacheStoreProvider, channelApiProvider, (Provider) eventLoggerProvider);
    this.userSessionProvider = ScopedProvider.of(UserSessionFactory.create(preferenceStoreProvider, channelNowNextRepositoryProvider));
    // This tracker provider feeds LoginViewModel, playbackResolverProvider and SessionMonitor.
    // Fragments instead receive one built by playbackPositionTracker().
    this.playbackPositionTrackerProvider = PlaybackPositionTrackerFactory.create(positionRepositoryProvider, lifecycleProvider, timeFormatterProvider, userSessionProvider);
    this.favoriteChannelsStoreProvider = ScopedProvider.of(FavoriteChannelsStoreFactory.create(sharedPreferencesProvider));
    // ChannelRepository reads the favorites store assigned on the line above. Many consumers
    // depend on it, including view models, fragments, PlaybackDependencies and the status
    // resolver.
    this.channelRepositoryProvider = ScopedProvider.of(ChannelRepositoryFactory.create(channelApiProvider, (Provider) cacheStoreProvider, favoriteChannelsStoreProvider));
    this.loginViewModelProvider = LoginViewModelFactory.create(loginRepositoryProvider, navigatorProvider, authRepositoryProvider, (Provider) sessionStoreProvider, (Provider) applicationProvider, preferenceStoreProvider, playbackPositionTrackerProvider, channelRepositoryProvider);
    this.channelDetailsApiProvider = ChannelDetailsApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.homeRepositoryProvider = ScopedProvider.of(HomeRepositoryFactory.create(AppExecutorsFactory.create(), (Provider) cacheStoreProvider, configApiProvider, channelDetailsApiProvider));
    this.homeViewModelProvider = HomeViewModelFactory.create(userSessionProvider, homeRepositoryProvider, channelRepositoryProvider, timeFormatterProvider);
    this.detailsLoaderProvider = DetailsLoaderFactory.create((Provider) eventLoggerProvider, (Provider) errorHandlerProvider);
    this.recordingApiProvider = RecordingApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.recordingRepositoryProvider = ScopedProvider.of(RecordingRepositoryFactory.create((Provider) applicationProvider, recordingApiProvider, channelRepositoryProvider, (Provider) eventLoggerProvider, (Provider) errorHandlerProvider, (Provider) cacheStoreProvider, sharedPreferencesProvider, AppExecutorsFactory.create()));
    this.recordingsViewModelProvider = RecordingsViewModelFactory.create(homeRepositoryProvider, detailsLoaderProvider, recordingRepositoryProvider, userSessionProvider, channelRepositoryProvider, channelNowNextRepositoryProvider);
    this.guideRepositoryProvider = ScopedProvider.of(GuideRepositoryFactory.create(guideApiProvider, sharedPreferencesProvider, (Provider) cacheStoreProvider));
    this.channelLoaderProvider = ChannelLoaderFactory.create((Provider) eventLoggerProvider, (Provider) errorHandlerProvider);
    // Of all the view model providers, only the channels view model is wrapped in ScopedProvider.
    // The map entry for ChannelsViewModel.class and GuideFragment's direct injection both read
    // this same field.
    this.channelsViewModelProvider = ScopedProvider.of(ChannelsViewModelFactory.create(guideRepositoryProvider, channelRepositoryProvider, channelLoaderProvider, userSessionProvider));
    this.errorViewModelProvider = ErrorViewModelFactory.create((Provider) errorHandlerProvider);
    this.channelListViewModelProvider = ChannelListViewModelFactory.create(channelRepositoryProvider);
    this.detailsViewModelProvider = DetailsViewModelFactory.create(channelNowNextRepositoryProvider, channelRepositoryProvider);
    this.vodApiProvider = VodApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.streamApiProvider = StreamApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    this.vodRepositoryProvider = ScopedProvider.of(VodRepositoryFactory.create(vodApiProvider, (Provider) cacheStoreProvider, (Provider) eventLoggerProvider, (Provider) errorHandlerProvider, timeFormatterProvider, streamApiProvider));
    this.playbackResolverProvider = PlaybackResolverFactory.create(recordingRepositoryProvider, timeFormatterProvider, playbackPositionTrackerProvider, vodRepositoryProvider);
    this.assetRepositoryProvider = ScopedProvider.of(AssetRepositoryFactory.create(channelDetailsApiProvider, (Provider) cacheStoreProvider));
    this.programStatusResolverProvider = ProgramStatusResolverFactory.create(channelRepositoryProvider, timeFormatterProvider);
    // PageRepository draws on the VOD, asset, channel and guide repositories plus the program
    // status resolver. All five must be assigned above this line.
    this.pageRepositoryProvider = PageRepositoryFactory.create(vodRepositoryProvider, assetRepositoryProvider, channelRepositoryProvider, guideRepositoryProvider, programStatusResolverProvider);
    this.channelEpgViewModelProvider = ChannelEpgViewModelFactory.create(playbackResolverProvider, pageRepositoryProvider);
    // The session checker reads only the session store. AccountViewModel on the next line depends
    // on it.
    this.sessionCheckerProvider = ScopedProvider.of(SessionCheckerFactory.create((Provider) sessionStoreProvider));
    this.accountViewModelProvider = AccountViewModelFactory.create(authRepositoryProvider, sessionCheckerProvider);
    this.profileViewModelProvider = ProfileViewModelFactory.create(authRepositoryProvider, (Provider) sessionStoreProvider, loginRepositoryProvider);
    this.categoryRepositoryProvider = CategoryRepositoryFactory.create(vodRepositoryProvider);
    this.vodHomeViewModelProvider = VodHomeViewModelFactory.create(categoryRepositoryProvider);
    this.vodCategoryViewModelProvider = VodCategoryViewModelFactory.create(categoryRepositoryProvider);
    this.vodDetailsViewModelProvider = VodDetailsViewModelFactory.create(vodRepositoryProvider);
    this.userApiProvider = UserApiFactory.create((Provider) authorizedServiceFactoryProvider, authorizedRequestFactoryProvider);
    // initialize2 opens with userViewModelProvider, which reads this field.
    this.userRepositoryProvider = ScopedProvider.of(UserRepositoryFactory.create(userApiProvider));
  }

  /**
   * Every line here reads providers assigned in initialize, so this method may only run after it.
   */
  private void initialize2(Application application, String applicationId, String accessToken) {
    this.userViewModelProvider = UserViewModelFactory.create(userRepositoryProvider, userSessionProvider);
    this.playerViewModelProvider = PlayerViewModelFactory.create(userSessionProvider, programStatusResolverProvider, timeFormatterProvider, playbackResolverProvider, channelNowNextRepositoryProvider);
    this.pageViewModelProvider = PageViewModelFactory.create(pageRepositoryProvider);
    // The 17 passed here is the expected entry count and matches the put calls below, so keep them
    // equal when a view model is added or removed. Each key is the ViewModel class the factory
    // will be asked for, and a class without an entry has no provider in this map.
    // SettingsViewModel is the only entry created inline: its factory takes no dependencies, so it
    // has no field.
    this.viewModelMapProvider = ProviderMap.<Class<? extends ViewModel>, ViewModel>builder(17)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(RecordingsViewModel.class, (Provider) recordingsViewModelProvider)
        .put(ChannelsViewModel.class, (Provider) channelsViewModelProvider)
        .put(ErrorViewModel.class, (Provider) errorViewModelProvider)
        .put(ChannelListViewModel.class, (Provider) channelListViewModelProvider)
        .put(SettingsViewModel.class, (Provider) SettingsViewModelFactory.create())
        .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
        .put(ChannelEpgViewModel.class, (Provider) channelEpgViewModelProvider)
        .put(AccountViewModel.class, (Provider) accountViewModelProvider)
        .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
        .put(VodHomeViewModel.class, (Provider) vodHomeViewModelProvider)
        .put(VodCategoryViewModel.class, (Provider) vodCategoryViewModelProvider)
        .put(VodDetailsViewModel.class, (Provider) vodDetailsViewModelProvider)
        .put(UserViewModel.class, (Provider) userViewModelProvider)
        .put(PlayerViewModel.class, (Provider) playerViewModelProvider)
        .put(PageViewModel.class, (Provider) pageViewModelProvider)
        .build();
    // The view model factory is built from the finished map, so every entry must already be in
    // place. Every screen that receives it casts it to ViewModelProvider.Factory, and
    // MapViewModelFactory must stay assignable to that type or each injection throws
    // ClassCastException.
    this.viewModelFactoryProvider = ScopedProvider.of(ViewModelFactoryProvider.create(viewModelMapProvider));
    // The theme is built from eight value factories. Presenters, adapters and fragments cast it to
    // Theme.
    this.themeProvider = ScopedProvider.of(AppThemeFactory.create(PrimaryColorFactory.create(), SecondaryColorFactory.create(), AccentColorFactory.create(), BackgroundColorFactory.create(), TextColorFactory.create(), HighlightColorFactory.create(),
        CardWidthFactory.create(), CardHeightFactory.create()));
    // SessionMonitor combines the lifecycle, error handler, user session, time formatter, position
    // tracker and shared preferences. UserFragment is its only reader.
    this.sessionMonitorProvider = ScopedProvider.of(SessionMonitorFactory.create(lifecycleProvider, (Provider) errorHandlerProvider, userSessionProvider, timeFormatterProvider, playbackPositionTrackerProvider, sharedPreferencesProvider));
  }

  /**
   * The application receives only the dispatching injector. Every other object reaches screens
   * through the subcomponent factories.
   */
  private TVApplication injectTVApplication(TVApplication application) {
    ApplicationMembersInjector.injectAndroidInjector(application, dispatchingInjector());
    return application;
  }

  /**
   * This creates a new PreferenceStore on every call, over sharedPreferences(). It does not use
   * preferenceStoreProvider, which the view models and UserSession receive.
   */
  private PreferenceStore preferenceStore() {
    return new PreferenceStore(sharedPreferences());
  }

  /**
   * The expected size of 26 matches the put calls below. Guava's ImmutableMap builder throws
   * IllegalArgumentException from build() on a duplicate key, so each activity or fragment class
   * may appear only once. Keys are exact classes, so a subclass needs its own entry.
   */
  private Map<Class<?>, Provider<Injector.Factory<?>>> injectorFactories() {
    return ImmutableMap.<Class<?>, Provider<Injector.Factory<?>>>builderWithExpectedSize(26)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(StartFragment.class, (Provider) startFragmentSubcomponentFactoryProvider)
        .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(HomeBrowseFragment.class, (Provider) homeBrowseFragmentSubcomponentFactoryProvider)
        .put(BrowseFragment.class, (Provider) browseFragmentSubcomponentFactoryProvider)
        .put(RowsFragment.class, (Provider) rowsFragmentSubcomponentFactoryProvider)
        .put(ChannelsFragment.class, (Provider) channelsFragmentSubcomponentFactoryProvider)
        .put(GridGuideFragment.class, (Provider) gridGuideFragmentSubcomponentFactoryProvider)
        .put(GuideFragment.class, (Provider) guideFragmentSubcomponentFactoryProvider)
        .put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider)
        .put(ChannelListFragment.class, (Provider) channelListFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider)
        .put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider)
        .put(ChannelEpgFragment.class, (Provider) channelEpgFragmentSubcomponentFactoryProvider)
        .put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider)
        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
        .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
        .put(VodHomeFragment.class, (Provider) vodHomeFragmentSubcomponentFactoryProvider)
        .put(VodCategoryFragment.class, (Provider) vodCategoryFragmentSubcomponentFactoryProvider)
        .put(VodDetailsFragment.class, (Provider) vodDetailsFragmentSubcomponentFactoryProvider)
        .put(UserFragment.class, (Provider) userFragmentSubcomponentFactoryProvider)
        .put(PlayerFragment.class, (Provider) playerFragmentSubcomponentFactoryProvider)
        .put(PageFragment.class, (Provider) pageFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * This creates a new resolver on every call, over the shared ChannelRepository and a new time
   * formatter.
   */
  private ProgramStatusResolver programStatusResolver() {
    return new ProgramStatusResolver(channelRepositoryProvider.get(), timeFormatter());
  }

  /**
   * This creates a new tracker on every call. The shared repository, lifecycle and user session
   * come from their providers; the time formatter is new.
   */
  private PlaybackPositionTracker playbackPositionTracker() {
    return new PlaybackPositionTracker(positionRepositoryProvider.get(), lifecycleProvider.get(), timeFormatter(), userSessionProvider.get());
  }

  /**
   * This calls the static provide method directly instead of sharedPreferencesProvider. Whether
   * repeated calls return the same SharedPreferences depends on that method.
   */
  private SharedPreferences sharedPreferences() {
    return SharedPreferencesFactory.provideSharedPreferences(application);
  }

  /**
   * Each resolver gets its own new position tracker from playbackPositionTracker(). This is
   * separate from the tracker that playbackResolverProvider supplies to the view models.
   */
  private PlaybackResolver playbackResolver() {
    return new PlaybackResolver(recordingRepositoryProvider.get(), timeFormatter(), playbackPositionTracker(), vodRepositoryProvider.get());
  }

  /**
   * Each call builds a new unauthorized client from new parts: a connectivity interceptor, a
   * header interceptor and a cache. It does not use httpClientProvider and has no token refresh.
   */
  @Override
  public HttpClient httpClient() {
    return HttpClientFactory.provideHttpClient(connectivityInterceptor(), new HeaderInterceptor(), httpCache());
  }

  @Override
  public void inject(TVApplication application) {
    injectTVApplication(application);
  }

  /**
   * This injects one PageFragment. It keeps only the component; the fragment passed to the
   * constructor is not stored.
   */
  private static final class PageFragmentSubcomponentImpl implements PageFragmentSubcomponent {
    private final PageFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private PageFragmentSubcomponentImpl(AppComponentImpl appComponent, PageFragment fragment) {
      this.appComponent = appComponent;
    }

    private PageFragment injectPageFragment(PageFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      PageFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(PageFragment fragment) {
      injectPageFragment(fragment);
    }
  }

  private static final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
    private final PlayerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private PlayerFragmentSubcomponentImpl(AppComponentImpl appComponent, PlayerFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * The player gets its own new time formatter, details presenter, status resolver and playback
     * resolver. The navigator, event logger and view model factory are the shared ones.
     */
    private PlayerFragment injectPlayerFragment(PlayerFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      PlayerFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      PlayerFragmentMembersInjector.injectTimeFormatter(fragment, appComponent.timeFormatter());
      PlayerFragmentMembersInjector.injectDetailsPresenter(fragment, detailsPresenter());
      PlayerFragmentMembersInjector.injectProgramStatusResolver(fragment, appComponent.programStatusResolver());
      PlayerFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      PlayerFragmentMembersInjector.injectPlaybackResolver(fragment, appComponent.playbackResolver());
      PlayerFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * This builds a new presenter on each call, with the shared theme and a new formatter.
     * DetailsFragmentSubcomponentImpl has an identical method.
     */
    private DetailsPresenter detailsPresenter() {
      return new DetailsPresenter((Theme) appComponent.themeProvider.get(), appComponent.timeFormatter());
    }

    @Override
    public void inject(PlayerFragment fragment) {
      injectPlayerFragment(fragment);
    }
  }

  private static final class UserFragmentSubcomponentImpl implements UserFragmentSubcomponent {
    private final UserFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private UserFragmentSubcomponentImpl(AppComponentImpl appComponent, UserFragment fragment) {
      this.appComponent = appComponent;
    }

    private UserFragment injectUserFragment(UserFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      // This is the only screen that receives SessionMonitor.
      UserFragmentMembersInjector.injectSessionMonitor(fragment, appComponent.sessionMonitorProvider.get());
      UserFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      UserFragmentMembersInjector.injectUserSession(fragment, appComponent.userSessionProvider.get());
      UserFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      return fragment;
    }

    @Override
    public void inject(UserFragment fragment) {
      injectUserFragment(fragment);
    }
  }

  private static final class VodDetailsFragmentSubcomponentImpl implements VodDetailsFragmentSubcomponent {
    private final VodDetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private VodDetailsFragmentSubcomponentImpl(AppComponentImpl appComponent, VodDetailsFragment fragment) {
      this.appComponent = appComponent;
    }

    private VodDetailsFragment injectVodDetailsFragment(VodDetailsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      VodDetailsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(VodDetailsFragment fragment) {
      injectVodDetailsFragment(fragment);
    }
  }

  private static final class VodCategoryFragmentSubcomponentImpl implements VodCategoryFragmentSubcomponent {
    private final VodCategoryFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private VodCategoryFragmentSubcomponentImpl(AppComponentImpl appComponent, VodCategoryFragment fragment) {
      this.appComponent = appComponent;
    }

    private VodCategoryFragment injectVodCategoryFragment(VodCategoryFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      VodCategoryFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(VodCategoryFragment fragment) {
      injectVodCategoryFragment(fragment);
    }
  }

  private static final class VodHomeFragmentSubcomponentImpl implements VodHomeFragmentSubcomponent {
    private final VodHomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private VodHomeFragmentSubcomponentImpl(AppComponentImpl appComponent, VodHomeFragment fragment) {
      this.appComponent = appComponent;
    }

    private VodHomeFragment injectVodHomeFragment(VodHomeFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      VodHomeFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(VodHomeFragment fragment) {
      injectVodHomeFragment(fragment);
    }
  }

  private static final class HelpFragmentSubcomponentImpl implements HelpFragmentSubcomponent {
    private final HelpFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private HelpFragmentSubcomponentImpl(AppComponentImpl appComponent, HelpFragment fragment) {
      this.appComponent = appComponent;
    }

    private HelpFragment injectHelpFragment(HelpFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      return fragment;
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }
  }

  private static final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponent, ProfileFragment fragment) {
      this.appComponent = appComponent;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ProfileFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      ProfileFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      ProfileFragmentMembersInjector.injectPlaybackPositionTracker(fragment, appComponent.playbackPositionTracker());
      ProfileFragmentMembersInjector.injectChannelRepository(fragment, appComponent.channelRepositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }
  }

  private static final class AccountFragmentSubcomponentImpl implements AccountFragmentSubcomponent {
    private final AccountFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private AccountFragmentSubcomponentImpl(AppComponentImpl appComponent, AccountFragment fragment) {
      this.appComponent = appComponent;
    }

    private AccountFragment injectAccountFragment(AccountFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      // PlaybackDependencies is built fresh for each injection.
      AccountFragmentMembersInjector.injectPlaybackDependencies(fragment, playbackDependencies());
      AccountFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      AccountFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    private PlaybackDependencies playbackDependencies() {
      // This bundles seven objects. All come from shared providers except the PreferenceStore,
      // which preferenceStore() creates new. The session store is cast to its SessionStore
      // interface.
      return new PlaybackDependencies(appComponent.vodRepositoryProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.channelRepositoryProvider.get(), appComponent.recordingRepositoryProvider.get(),
          (SessionStore) appComponent.sessionStoreProvider.get(), appComponent.preferenceStore(), appComponent.userSessionProvider.get());
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }
  }

  private static final class ChannelEpgFragmentSubcomponentImpl implements ChannelEpgFragmentSubcomponent {
    private final ChannelEpgFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ChannelEpgFragmentSubcomponentImpl(AppComponentImpl appComponent, ChannelEpgFragment fragment) {
      this.appComponent = appComponent;
    }

    private ChannelEpgFragment injectChannelEpgFragment(ChannelEpgFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ChannelEpgFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      ChannelEpgFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      ChannelEpgFragmentMembersInjector.injectTimeFormatter(fragment, appComponent.timeFormatter());
      ChannelEpgFragmentMembersInjector.injectTheme(fragment, (Theme) appComponent.themeProvider.get());
      return fragment;
    }

    @Override
    public void inject(ChannelEpgFragment fragment) {
      injectChannelEpgFragment(fragment);
    }
  }

  private static final class DetailsFragmentSubcomponentImpl implements DetailsFragmentSubcomponent {
    private final DetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private DetailsFragmentSubcomponentImpl(AppComponentImpl appComponent, DetailsFragment fragment) {
      this.appComponent = appComponent;
    }

    private DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      DetailsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      DetailsFragmentMembersInjector.injectDetailsPresenter(fragment, detailsPresenter());
      DetailsFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      DetailsFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      return fragment;
    }

    private DetailsPresenter detailsPresenter() {
      return new DetailsPresenter((Theme) appComponent.themeProvider.get(), appComponent.timeFormatter());
    }

    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }
  }

  private static final class InfoFragmentSubcomponentImpl implements InfoFragmentSubcomponent {
    private final InfoFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private InfoFragmentSubcomponentImpl(AppComponentImpl appComponent, InfoFragment fragment) {
      this.appComponent = appComponent;
    }

    private InfoFragment injectInfoFragment(InfoFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      return fragment;
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }
  }

  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponent, SettingsFragment fragment) {
      this.appComponent = appComponent;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      // A new adapter for each injection, so no adapter state carries between fragment instances.
      SettingsFragmentMembersInjector.injectSettingsAdapter(fragment, new SettingsAdapter());
      SettingsFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      SettingsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  private static final class ChannelListFragmentSubcomponentImpl implements ChannelListFragmentSubcomponent {
    private final ChannelListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ChannelListFragmentSubcomponentImpl(AppComponentImpl appComponent, ChannelListFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates a new adapter on every call, over the shared theme.
     */
    private ChannelListAdapter channelListAdapter() {
      return new ChannelListAdapter((Theme) appComponent.themeProvider.get());
    }

    private ChannelListFragment injectChannelListFragment(ChannelListFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ChannelListFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      ChannelListFragmentMembersInjector.injectChannelListAdapter(fragment, channelListAdapter());
      ChannelListFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      return fragment;
    }

    @Override
    public void inject(ChannelListFragment fragment) {
      injectChannelListFragment(fragment);
    }
  }

  private static final class ErrorFragmentSubcomponentImpl implements ErrorFragmentSubcomponent {
    private final ErrorFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ErrorFragmentSubcomponentImpl(AppComponentImpl appComponent, ErrorFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates a new presenter on every call. The error handler is cast to its ErrorHandler
     * interface.
     */
    private ErrorPresenter errorPresenter() {
      return new ErrorPresenter((ErrorHandler) appComponent.errorHandlerProvider.get());
    }

    private ErrorFragment injectErrorFragment(ErrorFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      ErrorFragmentMembersInjector.injectErrorPresenter(fragment, errorPresenter());
      ErrorFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      ErrorFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }
  }

  private static final class GuideFragmentSubcomponentImpl implements GuideFragmentSubcomponent {
    private final GuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GuideFragmentSubcomponentImpl(AppComponentImpl appComponent, GuideFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates a new adapter on every call, with a new formatter and the shared error handler
     * and theme.
     */
    private GuideAdapter guideAdapter() {
      return new GuideAdapter(appComponent.timeFormatter(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (Theme) appComponent.themeProvider.get());
    }

    private GuideFragment injectGuideFragment(GuideFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      GuideFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // This is the same channels view model that the map serves for ChannelsViewModel.class.
      GuideFragmentMembersInjector.injectChannelsViewModel(fragment, appComponent.channelsViewModelProvider.get());
      GuideFragmentMembersInjector.injectGuideAdapter(fragment, guideAdapter());
      return fragment;
    }

    @Override
    public void inject(GuideFragment fragment) {
      injectGuideFragment(fragment);
    }
  }

  private static final class GridGuideFragmentSubcomponentImpl implements GridGuideFragmentSubcomponent {
    private final GridGuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GridGuideFragmentSubcomponentImpl(AppComponentImpl appComponent, GridGuideFragment fragment) {
      this.appComponent = appComponent;
    }

    private GridGuideFragment injectGridGuideFragment(GridGuideFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      GridGuideFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      GridGuideFragmentMembersInjector.injectTheme(fragment, (Theme) appComponent.themeProvider.get());
      // The grid guide receives a bare clock, not a TimeFormatter.
      GridGuideFragmentMembersInjector.injectClock(fragment, ClockFactory.provideClock());
      return fragment;
    }

    @Override
    public void inject(GridGuideFragment fragment) {
      injectGridGuideFragment(fragment);
    }
  }

  private static final class ChannelsFragmentSubcomponentImpl implements ChannelsFragmentSubcomponent {
    private final ChannelsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ChannelsFragmentSubcomponentImpl(AppComponentImpl appComponent, ChannelsFragment fragment) {
      this.appComponent = appComponent;
    }

    private ChannelsFragment injectChannelsFragment(ChannelsFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      // The error handler is passed with its concrete DefaultErrorHandler type here, where other
      // screens cast it to ErrorHandler.
      ChannelsFragmentMembersInjector.injectErrorHandler(fragment, appComponent.errorHandlerProvider.get());
      ChannelsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      ChannelsFragmentMembersInjector.injectTheme(fragment, (Theme) appComponent.themeProvider.get());
      ChannelsFragmentMembersInjector.injectTimeFormatter(fragment, appComponent.timeFormatter());
      ChannelsFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      ChannelsFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ChannelsFragment fragment) {
      injectChannelsFragment(fragment);
    }
  }

  private static final class RowsFragmentSubcomponentImpl implements RowsFragmentSubcomponent {
    private final RowsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private RowsFragmentSubcomponentImpl(AppComponentImpl appComponent, RowsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Unlike most screens, RowsFragment receives no dispatching injector.
     * BrowseFragmentSubcomponentImpl repeats these same five steps, so keep both in step.
     */
    private RowsFragment injectRowsFragment(RowsFragment fragment) {
      RowsFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      RowsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      RowsFragmentMembersInjector.injectChannelRepository(fragment, appComponent.channelRepositoryProvider.get());
      RowsFragmentMembersInjector.injectTimeFormatter(fragment, appComponent.timeFormatter());
      RowsFragmentMembersInjector.injectTheme(fragment, (Theme) appComponent.themeProvider.get());
      return fragment;
    }

    @Override
    public void inject(RowsFragment fragment) {
      injectRowsFragment(fragment);
    }
  }

  private static final class BrowseFragmentSubcomponentImpl implements BrowseFragmentSubcomponent {
    private final BrowseFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private BrowseFragmentSubcomponentImpl(AppComponentImpl appComponent, BrowseFragment fragment) {
      this.appComponent = appComponent;
    }

    private BrowseFragment injectBrowseFragment(BrowseFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      BrowseFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // rowsFragment() injects the child before it is handed over.
      BrowseFragmentMembersInjector.injectRowsFragment(fragment, rowsFragment());
      BrowseFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      return fragment;
    }

    /**
     * This mirrors RowsFragmentSubcomponentImpl.injectRowsFragment step for step.
     */
    private RowsFragment injectRowsFragment(RowsFragment fragment) {
      RowsFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      RowsFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      RowsFragmentMembersInjector.injectChannelRepository(fragment, appComponent.channelRepositoryProvider.get());
      RowsFragmentMembersInjector.injectTimeFormatter(fragment, appComponent.timeFormatter());
      RowsFragmentMembersInjector.injectTheme(fragment, (Theme) appComponent.themeProvider.get());
      return fragment;
    }

    /**
     * BrowseFragment's rows fragment is a new instance, injected here, not through
     * RowsFragmentSubcomponent.
     */
    private RowsFragment rowsFragment() {
      return injectRowsFragment(RowsFragmentFactory.newInstance());
    }

    @Override
    public void inject(BrowseFragment fragment) {
      injectBrowseFragment(fragment);
    }
  }

  private static final class HomeBrowseFragmentSubcomponentImpl implements HomeBrowseFragmentSubcomponent {
    private final HomeBrowseFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private HomeBrowseFragmentSubcomponentImpl(AppComponentImpl appComponent, HomeBrowseFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates a new presenter on every call, over the shared theme.
     */
    private ChannelCardPresenter channelCardPresenter() {
      return new ChannelCardPresenter((Theme) appComponent.themeProvider.get());
    }

    /**
     * This creates a new presenter on every call, over the shared theme and a new formatter.
     */
    private ProgramCardPresenter programCardPresenter() {
      return new ProgramCardPresenter((Theme) appComponent.themeProvider.get(), appComponent.timeFormatter());
    }

    /**
     * This screen receives the dispatching injector last, not first as the other fragments do.
     */
    private HomeBrowseFragment injectHomeBrowseFragment(HomeBrowseFragment fragment) {
      HomeBrowseFragmentMembersInjector.injectTheme(fragment, (Theme) appComponent.themeProvider.get());
      HomeBrowseFragmentMembersInjector.injectChannelRepository(fragment, appComponent.channelRepositoryProvider.get());
      HomeBrowseFragmentMembersInjector.injectGuideRepository(fragment, appComponent.guideRepositoryProvider.get());
      HomeBrowseFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      HomeBrowseFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      HomeBrowseFragmentMembersInjector.injectChannelCardPresenter(fragment, channelCardPresenter());
      HomeBrowseFragmentMembersInjector.injectProgramCardPresenter(fragment, programCardPresenter());
      HomeBrowseFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      HomeBrowseFragmentMembersInjector.injectTimeFormatter(fragment, appComponent.timeFormatter());
      HomeBrowseFragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      return fragment;
    }

    @Override
    public void inject(HomeBrowseFragment fragment) {
      injectHomeBrowseFragment(fragment);
    }
  }

  private static final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private final HomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponent, HomeFragment fragment) {
      this.appComponent = appComponent;
    }

    private HomeFragment injectHomeFragment(HomeFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      HomeFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }
  }

  private static final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private LoginFragmentSubcomponentImpl(AppComponentImpl appComponent, LoginFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * The fragment gets AuthRepository directly. LoginViewModel, reached through the factory, is
     * built from the same scoped field.
     */
    private LoginFragment injectLoginFragment(LoginFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      LoginFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      LoginFragmentMembersInjector.injectAuthRepository(fragment, appComponent.authRepositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }
  }

  private static final class WelcomeFragmentSubcomponentImpl implements WelcomeFragmentSubcomponent {
    private final WelcomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private WelcomeFragmentSubcomponentImpl(AppComponentImpl appComponent, WelcomeFragment fragment) {
      this.appComponent = appComponent;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      WelcomeFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      WelcomeFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      WelcomeFragmentMembersInjector.injectUserSession(fragment, appComponent.userSessionProvider.get());
      return fragment;
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }
  }

  private static final class StartFragmentSubcomponentImpl implements StartFragmentSubcomponent {
    private final StartFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StartFragmentSubcomponentImpl(AppComponentImpl appComponent, StartFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * This creates new startup preferences on every call, over sharedPreferences() and a clock.
     */
    private StartupPreferences startupPreferences() {
      return new StartupPreferences(appComponent.sharedPreferences(), ClockFactory.provideClock());
    }

    /**
     * This screen takes the most direct dependencies. Its preference store, position tracker,
     * startup preferences and time-free shared preferences are new per injection; the rest come
     * from shared providers.
     */
    private StartFragment injectStartFragment(StartFragment fragment) {
      FragmentMembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingInjector());
      StartFragmentMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
      StartFragmentMembersInjector.injectConfigRepository(fragment, appComponent.configRepositoryProvider.get());
      StartFragmentMembersInjector.injectChannelRepository(fragment, appComponent.channelRepositoryProvider.get());
      StartFragmentMembersInjector.injectPreferenceStore(fragment, appComponent.preferenceStore());
      StartFragmentMembersInjector.injectPlaybackPositionTracker(fragment, appComponent.playbackPositionTracker());
      StartFragmentMembersInjector.injectStartupPreferences(fragment, startupPreferences());
      StartFragmentMembersInjector.injectUserSession(fragment, appComponent.userSessionProvider.get());
      StartFragmentMembersInjector.injectSharedPreferences(fragment, appComponent.sharedPreferences());
      StartFragmentMembersInjector.injectEventLogger(fragment, (EventLogger) appComponent.eventLoggerProvider.get());
      return fragment;
    }

    @Override
    public void inject(StartFragment fragment) {
      injectStartFragment(fragment);
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponent, MainActivity activity) {
      this.appComponent = appComponent;
    }

    /**
     * The activity gets only the view model factory, with no dispatching injector.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      MainActivityMembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * This factory keeps only the component. Each create call returns a new subcomponent.
   */
  private static final class PageFragmentSubcomponentFactory implements PageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private PageFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageFragmentSubcomponent create(PageFragment fragment) {
      // A null fragment fails here, before any subcomponent exists.
      Checks.checkNotNull(fragment);
      return new PageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class PlayerFragmentSubcomponentFactory implements PlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private PlayerFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlayerFragmentSubcomponent create(PlayerFragment fragment) {
      Checks.checkNotNull(fragment);
      return new PlayerFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class UserFragmentSubcomponentFactory implements UserFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private UserFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserFragmentSubcomponent create(UserFragment fragment) {
      Checks.checkNotNull(fragment);
      return new UserFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class VodDetailsFragmentSubcomponentFactory implements VodDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VodDetailsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VodDetailsFragmentSubcomponent create(VodDetailsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new VodDetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class VodCategoryFragmentSubcomponentFactory implements VodCategoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VodCategoryFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VodCategoryFragmentSubcomponent create(VodCategoryFragment fragment) {
      Checks.checkNotNull(fragment);
      return new VodCategoryFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class VodHomeFragmentSubcomponentFactory implements VodHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VodHomeFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VodHomeFragmentSubcomponent create(VodHomeFragment fragment) {
      Checks.checkNotNull(fragment);
      return new VodHomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class HelpFragmentSubcomponentFactory implements HelpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HelpFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HelpFragmentSubcomponent create(HelpFragment fragment) {
      Checks.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class AccountFragmentSubcomponentFactory implements AccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private AccountFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountFragmentSubcomponent create(AccountFragment fragment) {
      Checks.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ChannelEpgFragmentSubcomponentFactory implements ChannelEpgFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ChannelEpgFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChannelEpgFragmentSubcomponent create(ChannelEpgFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ChannelEpgFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class DetailsFragmentSubcomponentFactory implements DetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private DetailsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DetailsFragmentSubcomponent create(DetailsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new DetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class InfoFragmentSubcomponentFactory implements InfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private InfoFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InfoFragmentSubcomponent create(InfoFragment fragment) {
      Checks.checkNotNull(fragment);
      return new InfoFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ChannelListFragmentSubcomponentFactory implements ChannelListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ChannelListFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChannelListFragmentSubcomponent create(ChannelListFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ChannelListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ErrorFragmentSubcomponentFactory implements ErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ErrorFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorFragmentSubcomponent create(ErrorFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ErrorFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class GuideFragmentSubcomponentFactory implements GuideFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private GuideFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuideFragmentSubcomponent create(GuideFragment fragment) {
      Checks.checkNotNull(fragment);
      return new GuideFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class GridGuideFragmentSubcomponentFactory implements GridGuideFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private GridGuideFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GridGuideFragmentSubcomponent create(GridGuideFragment fragment) {
      Checks.checkNotNull(fragment);
      return new GridGuideFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ChannelsFragmentSubcomponentFactory implements ChannelsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ChannelsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChannelsFragmentSubcomponent create(ChannelsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ChannelsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class RowsFragmentSubcomponentFactory implements RowsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private RowsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RowsFragmentSubcomponent create(RowsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new RowsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class BrowseFragmentSubcomponentFactory implements BrowseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private BrowseFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrowseFragmentSubcomponent create(BrowseFragment fragment) {
      Checks.checkNotNull(fragment);
      return new BrowseFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class HomeBrowseFragmentSubcomponentFactory implements HomeBrowseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HomeBrowseFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeBrowseFragmentSubcomponent create(HomeBrowseFragment fragment) {
      Checks.checkNotNull(fragment);
      return new HomeBrowseFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeFragmentSubcomponent create(HomeFragment fragment) {
      Checks.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginFragmentSubcomponent create(LoginFragment fragment) {
      Checks.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class WelcomeFragmentSubcomponentFactory implements WelcomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WelcomeFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
      Checks.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class StartFragmentSubcomponentFactory implements StartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private StartFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StartFragmentSubcomponent create(StartFragment fragment) {
      Checks.checkNotNull(fragment);
      return new StartFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // A null activity fails here, before any subcomponent exists.
      Checks.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * All three values are required. The setters reject null at once, and build() catches any value
   * never set.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private String applicationId;

    private String accessToken;

    @Override
    public AppComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called.
      Checks.checkBuilderRequirement(application, Application.class);
      Checks.checkBuilderRequirement(applicationId, String.class);
      Checks.checkBuilderRequirement(accessToken, String.class);
      return new AppComponentImpl(application, applicationId, accessToken);
    }

    @Override
    public Builder accessToken(String accessToken) {
      // Only null is rejected; the token's content is not checked. It reaches the graph only
      // through DeviceInfo.
      this.accessToken = Checks.checkNotNull(accessToken);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // The application backs shared preferences, the HTTP cache, connectivity checks and several
      // repositories.
      this.application = Checks.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationId(String applicationId) {
      // Only null is rejected. The id feeds ApplicationIdentity and the token refresh interceptor.
      this.applicationId = Checks.checkNotNull(applicationId);
      return this;
    }
  }
}
