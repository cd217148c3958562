/*
 * Holds providers for MainFragment's dependencies and offers static methods that each assign one
 * package-private field on a fragment instance. The static methods never read the stored
 * providers; they write directly into the fragment, so they must run before the fragment first
 * uses that field, for example presenter before onCreateView.
 */
package app.main;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.executors.ExecutorProvider;
import app.inject.Dispatcher;
import app.player.PlaybackViewModel;
import app.playback.StreamRepository;
import app.recordings.ChannelRepository;
import app.recordings.LastPlayedStore;
import app.recordings.SportsTribalConfigRepository;
import app.tv.PreferenceStore;

import app.navigation.Navigator;

public final class MainFragmentInjector {
    private final Provider<Dispatcher<Object>> objectProvider;
    private final Provider<Navigator> presenterProvider;
    private final Provider<SportsTribalConfigRepository> urlProviderFactory;
    private final Provider<ChannelRepository> channelRepositoryProvider;
    private final Provider<LastPlayedStore> lastChannelStoreProvider;
    private final Provider<StreamRepository> playerControllerProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<PlaybackViewModel> liveChannelRepositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ExecutorProvider> executorsProvider;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public MainFragmentInjector(
            Provider<Dispatcher<Object>> objectProvider,
            Provider<Navigator> presenterProvider,
            Provider<SportsTribalConfigRepository> urlProviderFactory,
            Provider<ChannelRepository> channelRepositoryProvider,
            Provider<LastPlayedStore> lastChannelStoreProvider,
            Provider<StreamRepository> playerControllerProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<PlaybackViewModel> liveChannelRepositoryProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<ExecutorProvider> executorsProvider) {
        this.objectProvider = objectProvider;
        this.presenterProvider = presenterProvider;
        this.urlProviderFactory = urlProviderFactory;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.lastChannelStoreProvider = lastChannelStoreProvider;
        this.playerControllerProvider = playerControllerProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.liveChannelRepositoryProvider = liveChannelRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.executorsProvider = executorsProvider;
    }

    /**
     * Needed from the first onResume, where fetchAdvertisingId submits work to the scheduled
     * executor.
     */
    public static void injectExecutors(MainFragment instance, ExecutorProvider executors) {
        instance.executors = executors;
    }

    /**
     * The presenter has the fragment attached to it in onCreateView and receives the MainScreen
     * callbacks.
     */
    public static void injectPresenter(MainFragment instance, Navigator presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferenceStore(MainFragment instance, PreferenceStore preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    /**
     * Read only through LiveData lookups in playDefaultChannel and playChannel.
     */
    public static void injectChannelRepository(MainFragment instance, ChannelRepository channelRepository) {
        instance.channelRepository = channelRepository;
    }

    /**
     * The fragment checks this for null before building web page URLs, so leaving it unset
     * disables those pages.
     */
    public static void injectUrlProvider(MainFragment instance, SportsTribalConfigRepository urlProvider) {
        instance.urlProvider = urlProvider;
    }

    /**
     * Supplies the last played channel ID that playDefaultChannel tries before falling back to the
     * first channel.
     */
    public static void injectLastChannelStore(MainFragment instance, LastPlayedStore lastChannelStore) {
        instance.lastChannelStore = lastChannelStore;
    }

    /**
     * Receives every live stream request made by the fragment.
     */
    public static void injectPlayerController(MainFragment instance, StreamRepository playerController) {
        instance.playerController = playerController;
    }

    /**
     * Backs the fallback advertising ID under AD_ID and the TC string read for ad parameters;
     * fetchAdId skips the fallback when this is null.
     */
    public static void injectPreferences(MainFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Supplies the current play info that playDefaultChannel checks before deciding whether to
     * start a stream.
     */
    public static void injectLiveChannelRepository(MainFragment instance, PlaybackViewModel liveChannelRepository) {
        instance.liveChannelRepository = liveChannelRepository;
    }
}
