/*
 * Builds the app's API objects and repositories against the local backend, in the same wiring the
 * app uses, so that DataLayerTest can drive them in Robolectric. The constructor starts the device
 * and the server, then builds two HTTP clients. A plain client serves only UserApi. An authorized
 * client, which adds TokenRefreshInterceptor, serves every other API. All parts share one
 * SharedPreferences, one Gson, one AuthStore, one SessionProvider and one AppExecutors, so a
 * sign-in saved through signIn is visible to every later request. The static await helpers run the
 * main looper until a LiveData result arrives.
 */
package app.recordings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import api.AsyncApiClient;
import api.TimeoutConfig;
import app.api.ChannelApi;
import app.api.ConfigApi;
import app.api.GuideApi;
import app.api.ListApi;
import app.api.PositionApi;
import app.api.RecordingApi;
import app.api.StreamApi;
import app.api.UserApi;
import app.api.VodApi;
import app.api.auth.AuthorizedRequestFactory;
import app.api.auth.PlatformVersionProvider;
import app.auth.AuthStore;
import app.config.AppConfig;
import app.executors.AppExecutors;
import app.session.SessionProvider;
import app.tv.VersionHeaderInterceptor;
import backend.BackendServer;
import host.AppHost;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldetor.generic.gson.adapter.EpochToDateTimeAdapter;
import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;
import connectivity.ConnectivityInterceptor;
import httpapi.CacheStore;
import httpapi.HttpApiRequestExecutor;
import java.util.function.Predicate;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;

/** The data layer joined the way the app's component joins it, against the local server. */
final class DataLayer {
    final BackendServer server;
    final String baseUrl;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The one preferences file is handed to AuthStore, UserRepository, the config and guide
     * repositories and the favourites store, so anything written during a test is seen by all of
     * them.
     */
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * The ZonedDateTime adapter is registered on the one Gson instance that parses server
     * responses and stores the login response.
     */
    final Gson gson = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, new EpochToDateTimeAdapter()).create();
    final AppExecutors executors = new AppExecutors();
    /**
     * The field is named clock but holds an AppConfig built on the system clock. It is shared by
     * ResponseHandler, UserRepository, the now/next repository and the recording repository.
     */
    final AppConfig clock = new AppConfig(Clock.systemDefaultZone());
    final SessionProvider session = new SessionProvider();
    /**
     * The single token store is passed to SessionToken, the refresh interceptor, UserRepository
     * and CacheController.
     */
    final AuthStore authStore = new AuthStore(preferences, gson);
    final UserRepository userRepository;
    final CacheController cacheController;
    final ChannelRepository channelRepository;
    final GuideRepository guideRepository;
    final ChannelNowNextRepository nowNextRepository;
    final StreamRepository streamRepository;
    final RecordingRepository recordingRepository;
    final PositionRepository positionRepository;
    final SportsTribalConfigRepository configRepository;
    final PageRepository pageRepository;
    final ListApi listApi;

    /**
     * Order matters here. The device and server start first, and the base URL is read from the
     * system property only after startServer returns. The request factory gets the URL through a
     * supplier.
     */
    DataLayer() throws Exception {
        AppHost.startDevice(context);
        server = AppHost.startServer();
        baseUrl = System.getProperty("app.baseUrl");
        AuthorizedRequestFactory requests = new AuthorizedRequestFactory(
                new PlatformVersionProvider(), new SessionToken(authStore), () -> baseUrl);
        // The refresh interceptor's own calls go through the client without it.
        UserApi userApi = new UserApi(api(client()), requests);
        userRepository = new UserRepository(userApi, new ApplicationDetails(), session,
                new ResponseHandler(clock, gson), gson, preferences, clock, authStore);
        // The refresh interceptor needs userRepository, which is why UserApi and userRepository
        // are built before this client. It runs after the connectivity and version interceptors
        // that client() always adds first.
        AsyncApiClient authorized = api(client(new TokenRefreshInterceptor(baseUrl, authStore, userRepository)));
        ConfigApi configApi = new ConfigApi(authorized, requests);
        VodApi vodApi = new VodApi(authorized, requests);
        configRepository = new SportsTribalConfigRepository(preferences, gson, configApi);
        cacheController = new CacheController(authStore, userRepository, configRepository);
        // ChannelApi is built twice, here and for the now/next repository. Both instances use the
        // same authorized client.
        channelRepository = new ChannelRepository(new ChannelApi(authorized, requests), session, new FavoriteChannelsStore(preferences));
        GuideApi guideApi = new GuideApi(authorized, requests);
        guideRepository = new GuideRepository(guideApi, preferences, session);
        nowNextRepository = new ChannelNowNextRepository(clock, guideApi, session, new ChannelApi(authorized, requests), executors);
        streamRepository = new StreamRepository(new StreamApi(authorized, requests), session);
        recordingRepository = new RecordingRepository(new RecordingApi(authorized, requests), session, executors, clock, null, null);
        positionRepository = new PositionRepository(new PositionApi(authorized, requests));
        pageRepository = new PageRepository(gson, session, configApi, vodApi);
        listApi = new ListApi(authorized, requests);
    }

    /**
     * Each call builds a new OkHttpClient. Connectivity and version headers always come first, and
     * any extra interceptors are appended in the order given, which is the order OkHttp runs
     * application interceptors.
     */
    private OkHttpClient client(Interceptor... more) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(context))
                .addInterceptor(new VersionHeaderInterceptor());
        for (Interceptor interceptor : more) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    private AsyncApiClient api(OkHttpClient client) {
        // Each wrapped client gets its own new CacheStore, so the plain and authorized clients
        // keep separate caches. Both share the executors and Gson.
        return new AsyncApiClient(executors, new HttpApiRequestExecutor(client, gson, new CacheStore(), new TimeoutConfig()));
    }

    /** Signs in as the app's login screen does: the response is saved in the one AuthStore. */
    void signIn(String username, String password) {
        // Login reports through LiveData, so the result is awaited before its data is saved into
        // the AuthStore that the authorized client's requests are built from.
        userRepository.login(username, password);
        authStore.saveLoginResponse(await(userRepository.getLoginLiveData()).data);
    }

    /** Observes the LiveData and runs the main looper until it holds a value. */
    static <T> T await(LiveData<T> data) {
        // The always-true check means this waits only for a non-null value.
        return await(data, value -> true);
    }

    /** Observes the LiveData and runs the main looper until its value passes the check. */
    static <T> T await(LiveData<T> data, Predicate<T> check) {
        // The empty observer makes the LiveData active, and it is never removed, so the LiveData
        // stays active for the rest of the test.
        data.observeForever(value -> { });
        // After 10 s the loop gives up and returns whatever the LiveData holds, which may be null
        // or a value failing the check. The caller's assertion then fails.
        long end = System.currentTimeMillis() + 10_000;
        while ((data.getValue() == null || !check.test(data.getValue())) && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper, where posted LiveData values land.
            // The 5 ms sleep gives background executor threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt is turned into an AssertionError so the test fails instead of
                // looping on.
                throw new AssertionError(e);
            }
        }
        return data.getValue();
    }
}
