/*
 * Hosts three child containers for content pages, the player and overlays, each driven by a
 * FragmentHandler bound in onCreateView, and routes navigator calls such as details, date picker,
 * web pages, more rows and the recording dialog to the container that should show them. On resume
 * it either resumes the default channel or shows the splash. The consent flow creates the consent
 * SDK on the main thread, starts it on a background executor, registers broadcast receivers for
 * consent changes, and initializes the river context with an ad-parameter factory; fragment
 * changes are then posted back to the main executor to add the player and pick a channel. The
 * advertising ID is fetched in the background into a volatile field and copied into adConsentValue
 * only while ad consent is granted, and that value goes into every ad-parameter object the factory
 * builds. Focus moves between the player layout and the home content by switching descendant
 * focusability.
 */
package app.main;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.redbeemedia.enigma.core.ads.IAdInsertionParameters;
import com.redbeemedia.enigma.core.context.EnigmaRiverContext;
import com.redbeemedia.enigma.core.playrequest.IPlayRequest;
import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.PageRow;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.ChannelListContainer;
import com.soldetor.sportstribaltv.model.CustomAdInsertionParameters;
import com.soldetor.sportstribaltv.model.event.OnCloseAllChannelsEvent;
import com.soldetor.sportstribaltv.model.event.OpenGuideSelectorEvent;

import java.util.List;
import java.util.UUID;

import app.player.PlaybackViewModel;
import app.player.PlayerFragment;
import app.recordings.ChannelRepository;
import app.recordings.LastPlayedStore;
import app.recordings.SportsTribalConfigRepository;
import app.recording.AddRecordingFragment;
import app.ui.binding.MainFragmentBinding;
import app.ui.details.DetailsFragment;
import app.guide.MoreFragment;
import app.playback.StreamRepository;
import app.tv.PreferenceStore;
import app.tv.ResourceHelper;
import app.executors.ExecutorProvider;
import app.guide4.GuideFragment;
import datepicker.DatePickerFragment;
import app.navigation.MainScreen;
import app.navigation.Navigator;
import app.model.ChannelItem;
import org.threeten.bp.ZonedDateTime;
import app.result.ChannelResult;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.apache.commons.lang3.StringUtils;
import app.web.WebFragment;
import app.splash.SplashFragment;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends AnimatedFragment implements MainScreen {
    /**
     * Assigned from outside through MainFragmentInjector's static methods; presenter is attached
     * in onCreateView and the others are used from onResume on, so all must be set before the view
     * is created.
     */
    Navigator presenter;
    SportsTribalConfigRepository urlProvider;
    ChannelRepository channelRepository;
    LastPlayedStore lastChannelStore;
    StreamRepository playerController;
    PreferenceStore preferenceStore;
    PlaybackViewModel liveChannelRepository;
    /**
     * Bound in onCreateView to the binding's mainFragment, playbackFragment and topFragment
     * containers, holding content pages, the player and overlays respectively.
     */
    private FragmentHandler contentHandler;
    private FragmentHandler playerHandler;
    private FragmentHandler overlayHandler;
    /**
     * Read from resources in onCreateView and used as the titles of the web pages opened by the
     * open* methods.
     */
    String subscribeText;
    String helpText;
    String privacyText;
    String termsText;
    private MainFragmentBinding binding;
    /**
     * Created in startOneTrustSdk; showPreferenceCenter and the ad-parameter factory read it
     * afterwards.
     */
    OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    SharedPreferences preferences;
    ExecutorProvider executors;
    // Toggles analytics and crash reporting when the consent status changes
    private static final BroadcastReceiver ANALYTICS_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1, which matches neither branch, so the current collection
            // state is kept.
            int otEventStatus = intent.getIntExtra("OTT_EVENT_STATUS", -1);

            if (otEventStatus == 0) {
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false);
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            } else if (otEventStatus == 1) {
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
                // Reports cached while collection was off are sent as soon as consent is given.
                FirebaseCrashlytics.getInstance().sendUnsentReports();
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            }
        }
    };
    // Tracks consent for personalised ads and restarts playback with the new ad settings
    private final BroadcastReceiver ADCONSENT_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int otEventStatus = intent.getIntExtra("OTT_EVENT_STATUS", -1);
            // Status 0 clears the value sent with ads, status 1 copies the latest fetched adId,
            // which is still null if the background fetch has not finished or tracking is limited.
            if (otEventStatus == 0) {
                FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", "false");
                adConsentValue = null;
            } else if (otEventStatus == 1) {
                FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", "true");
                adConsentValue = adId;
            }
            // Playback is forced only when a player exists, so even a channel that is already
            // playing is requested again after the consent change.
            if (playerHandler.findFragmentByTag("player_holder") != null) {
                playDefaultChannel(true);
            }
        }
    };
    /**
     * Written on the background executor and read on the main thread, hence volatile; null when
     * tracking is limited or no ID could be obtained.
     */
    private volatile String adId = null;
    /**
     * The ID placed in ad parameters: equals adId while ad consent status is 1, null when it is 0,
     * and unchanged for any other status.
     */
    private String adConsentValue = null;
    /**
     * Created once by showMainContent and reused, so later returns to the main tag show the same
     * instance.
     */
    private HomeFragment homeFragment;
    /** The context the consent receivers are registered on, or null while they are not. */
    private Context receiverContext;

    public void fetchAdvertisingId() {
        // Captured on the calling thread because getContext returns null once the fragment is
        // detached; fetchAdId then returns early.
        Context context = getContext();
        executors.scheduledExecutor().execute(() -> fetchAdId(context));
    }


    private void fetchAdId(Context context) {
        if (context == null) return;

        try {
            // This lookup blocks, which is why it runs on the scheduled executor rather than the
            // main thread.
            final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // With limited ad tracking adId stays null, so adConsentValue remains null even when
            // ad consent is given.
            if (info == null || info.isLimitAdTrackingEnabled()) {
                adId = null;
            } else {
                adId = info.getId();
            }
        } catch (Exception e) {
            // The fallback stored under AD_ID keeps the same random ID across launches; without
            // preferences adId keeps whatever value it had before.
            if (preferences != null) {
                // Load saved ADID or generate new one as a fallback
                adId = preferences.getString("AD_ID", null);
                if (StringUtils.isEmpty(adId)) {
                    adId = UUID.randomUUID().toString();
                    preferences.edit().putString("AD_ID", adId).apply();
                }
                Timber.w("Exception getAdID %s fallback %s", e.toString(), adId);
            }
        }
    }

    /**
     * Shows home in the content container unless it is already current; the back stack is cleared
     * first so pages such as more or web are dropped, and the player layout blocks focus so remote
     * navigation stays in the home content.
     */
    public void showMainContent() {
        if (!contentHandler.isCurrentTag("main")) {
            contentHandler.clearBackStack(false);
            if (playerHandler.hasFragmentWithTag("player_holder")) {
                PlayerFragment playerFragment = (PlayerFragment) playerHandler.findFragmentByTag("player_holder");
                playerFragment.getPlayerLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            if (homeFragment == null) {
                homeFragment = HomeFragment.newInstance();
            }
            contentHandler.showFragmentWithTag(homeFragment, "main");
        }
    }

    private void showPlayerHolder() {
        // The player is added only into an empty container, so repeated calls keep the existing
        // player and its stream.
        if (!playerHandler.hasFragments()) {
            playerHandler.showFragmentWithTag(PlayerFragment.newInstance(), "player_holder");
            // Added now, so that showMainContent finds the player and keeps focus out of it.
            playerHandler.getChildFragmentManager().executePendingTransactions();
        }
        showMainContent();
        // Not forced, so a current channel still in the list keeps playing.
        playDefaultChannel(false);
    }

    private void showAllChannels() {
        // Removes the allchannels page; onCloseAllChannels calls this only when that page is
        // current.
        contentHandler.removeFragmentByTag("allchannels", true);
    }

    private void showGuideSelector() {
        // Removes the guide selector page; onGuideSelector calls this only when it is current and
        // the event reports it closed.
        contentHandler.removeFragmentByTag("guideselector", true);
    }

    private boolean isRiverContextInitialized() {
        // getExposureBaseUrl throws IllegalStateException until the river context has been
        // initialized, so a call that returns counts as initialized.
        try {
            EnigmaRiverContext.getExposureBaseUrl();
            return true;
        } catch (IllegalStateException ignore) {
            return false;
        }
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private void showGuideSelectorFragment() {
        contentHandler.addFragment(GuideFragment.newInstance(), "guideselector");
    }

    private void showSplash() {
        contentHandler.showFragmentWithTag(SplashFragment.newInstance(), "splash");
    }

    /**
     * Starts live playback once the channel list arrives; the observer removes itself after its
     * first value, acting as a one-shot callback. Without force, a current channel still found in
     * the list is left playing; otherwise the last played channel is chosen, falling back to the
     * first channel when the stored ID is null or not in the list. For example, with force true,
     * current channel A and last played B, B is started.
     */
    private void playDefaultChannel(boolean force) {
        String lastChannelId = lastChannelStore.getLastPlayed();
        LiveData<List<Channel>> response = channelRepository.getTvChannelList();
        // Read before observing, so the choice uses the play info at call time rather than when
        // the list arrives.
        final ChannelItem currentChannelItem = liveChannelRepository.getCurrentPlayInfo();

        response.observe(self(), new Observer<List<Channel>>() {
            @Override
            public void onChanged(List<Channel> channels) {
                ChannelListContainer channelListContainer = new ChannelListContainer(channels);
                Channel currentChannel = null;
                if (currentChannelItem != null && currentChannelItem.channel != null) {
                    currentChannel = channelListContainer.findById(currentChannelItem.channel.ID);
                }
                if (currentChannel != null && !force) {
                    // Do nothing here. Current channel playback is already initialised
                } else {
                    Channel lastChannel = null;
                    if (lastChannelId != null) {
                        lastChannel = channelListContainer.findById(lastChannelId);
                    }
                    if (lastChannel == null) {
                        lastChannel = channelListContainer.first();
                    }
                    Timber.d("StartMain play live stream");
                    playerController.getLiveStream(lastChannel, null, false);
                }
                response.removeObserver(this);
            }
        });
    }

    @Override
    public void showProgramDetails(Channel channel, GuideProgram program) {
        // The tag check keeps repeated calls from replacing the details overlay with a second
        // copy.
        if (!overlayHandler.isCurrentTag("program_details")) {
            overlayHandler.replaceFragment(DetailsFragment.newInstance(channel, program), true, "program_details");
        }
    }

    @Override
    public boolean onChildFragmentChanged(Fragment childFragment, boolean hasChildFocus) {
        // Offers the focus change to overlay, content and player in that order and stops at the
        // first handler that takes it, so an open overlay wins over the page beneath it.
        if (overlayHandler.delegateChildChanged(childFragment, hasChildFocus)) {
            return true;
        }
        if (contentHandler.delegateChildChanged(childFragment, hasChildFocus)) {
            return true;
        }
        if (playerHandler.delegateChildChanged(childFragment, hasChildFocus)) {
            return true;
        }
        return super.onChildFragmentChanged(childFragment, hasChildFocus);
    }

    @Override
    public void resetFocusability() {
        // Drops every overlay and content page and lets the player layout take focus again,
        // undoing the block set in showMainContent.
        overlayHandler.clearBackStack(false);
        contentHandler.clearBackStack(false);
        if (playerHandler.hasFragmentWithTag("player_holder")) {
            PlayerFragment playerFragment = (PlayerFragment) playerHandler.findFragmentByTag("player_holder");
            playerFragment.getPlayerLayout().setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void openSubscribe() {
        // Opens only when a URL is configured and no web page is current, so a second request
        // while one is open does nothing; openTerms, openPrivacy and openHelp follow the same
        // pattern with their own URL and title.
        String url = urlProvider != null ? urlProvider.getKeepMeInformedUrl2() : null;
        if (StringUtils.isNotEmpty(url) && !contentHandler.isCurrentTag("web")) {
            contentHandler.addFragment(WebFragment.newInstance(subscribeText, url), "web");
        }
    }

    @Override
    public void showMoreRow(PageRow pageRow) {
        if (!contentHandler.isCurrentTag("more")) {
            // Relies on homeFragment having been created by showMainContent; focus is blocked in
            // home while the more page is open and restored by hideMoreRow.
            homeFragment.binding.container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            contentHandler.replaceFragment(MoreFragment.newInstance(pageRow), true, "more");
        }
    }

    @Override
    public void showDatePicker(ZonedDateTime clock) {
        // The tag check stops repeated calls from replacing an open date picker.
        if (!overlayHandler.isCurrentTag("datepicker")) {
            overlayHandler.replaceFragment(DatePickerFragment.newInstance(clock), true, "datepicker");
        }
    }

    @Override
    public boolean isReady() {
        // Asks overlay, player and content in turn; if neither overlay nor player reports ready
        // and content pages exist, a content handler that is not ready sends the task to the
        // background, and with no content the home page is shown. Every path returns true.
        if (overlayHandler.isReady()) {
            return true;
        }
        if (!playerHandler.isReady()) {
            if (contentHandler.hasFragments()) {
                if (!contentHandler.isReady() && getActivity() != null) {
                    getActivity().moveTaskToBack(true);
                }
                return true;
            }
            showMainContent();
            return true;
        }
        return true;
    }

    @Override
    public void openTerms() {
        String url = urlProvider != null ? urlProvider.getTermsAndConditionsUrl2() : null;
        if (StringUtils.isNotEmpty(url) && !contentHandler.isCurrentTag("web")) {
            contentHandler.addFragment(WebFragment.newInstance(termsText, url), "web");
        }
    }

    @Override
    public void showRecordDialog(String channelId, String programType, String programId) {
        // Added rather than replaced, and only when no recording dialog is current.
        if (!overlayHandler.isCurrentTag("recordDialog")) {
            overlayHandler.addFragment(AddRecordingFragment.newInstance(channelId, programType, programId), "recordDialog");
        }
    }

    @Override
    public void openPrivacy() {
        String url = urlProvider != null ? urlProvider.getPrivacyUrl2() : null;
        if (StringUtils.isNotEmpty(url) && !contentHandler.isCurrentTag("web")) {
            contentHandler.addFragment(WebFragment.newInstance(privacyText, url), "web");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void openHelp() {
        String url = urlProvider != null ? urlProvider.getHelpUrl2() : null;
        if (StringUtils.isNotEmpty(url) && !contentHandler.isCurrentTag("web")) {
            contentHandler.addFragment(WebFragment.newInstance(helpText, url), "web");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are read here so they exist before any open* method builds a web page.
        binding = MainFragmentBinding.inflate(inflater, container, false);
        ResourceHelper resourceHelper = ResourceHelper.from(inflater);
        subscribeText = resourceHelper.getString(R.string.subscribe_for_updates);
        helpText = resourceHelper.getString(R.string.go_to_help);
        privacyText = resourceHelper.getString(R.string.go_to_privacy);
        termsText = resourceHelper.getString(R.string.go_to_terms);
        presenter.attach(this);
        // All three handlers share the child fragment manager and differ only in the container
        // view they are bound to.
        contentHandler = FragmentHandler.findInManager(getChildFragmentManager(), binding.mainFragment);
        playerHandler = FragmentHandler.findInManager(getChildFragmentManager(), binding.playbackFragment);
        overlayHandler = FragmentHandler.findInManager(getChildFragmentManager(), binding.topFragment);
        return binding.getRoot();
    }

    @Override
    public void hideMoreRow() {
        // Undoes showMoreRow: removes the more page, unblocks the home container and moves focus
        // to its default-focus view.
        contentHandler.removeFragmentByTag("more", false);
        if (homeFragment != null) {
            homeFragment.binding.container.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            homeFragment.binding.defaultFocus.requestFocus();
        }
    }

    /**
     * Sticky, so a close posted before this fragment subscribed is still delivered; removing it at
     * once keeps it from being delivered again later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloseAllChannels(OnCloseAllChannelsEvent onCloseEvent) {
        EventBus.getDefault().removeStickyEvent(onCloseEvent);
        if (contentHandler.isCurrentTag("allchannels")) {
            showAllChannels();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuideSelector(OpenGuideSelectorEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isOpened()) {
            if (!contentHandler.isCurrentTag("guideselector")) {
                showGuideSelectorFragment();
            }
        } else {
            if (contentHandler.isCurrentTag("guideselector")) {
                showGuideSelector();
            }
        }
    }

    @Override
    public void playChannel(String channelId) {
        // Plays the channel when the lookup finds it; the home page is faded out either way and
        // the observer removes itself after the first result.
        LiveData<ChannelResult<Channel>> source = channelRepository.getTvChannelById(channelId);
        source.observe(self(), new Observer<ChannelResult<Channel>>() {
            @Override
            public void onChanged(ChannelResult<Channel> result) {
                if (result.isPresent()) {
                    playerController.getLiveStream(result.get(), null, false);
                }
                hideMainContent(false);
                source.removeObserver(this);
            }
        });
    }


    @Override
    public void closeDetails() {
        // Focus returns to the page underneath: the more page gets a child-changed call with this
        // fragment and no focus, otherwise home's onSelect runs.
        overlayHandler.removeFragmentByTag("program_details", true);
        if (contentHandler.hasFragmentWithTag("more")) {
            MoreFragment moreFragment = (MoreFragment) contentHandler.findFragmentByTag("more");
            moreFragment.onChildFragmentChanged(this, false);
        } else {
            if (homeFragment != null) {
                homeFragment.onSelect();
            }
        }
    }

    @Override
    public void showPreferenceCenter() {
        if (getActivity() != null) {
            // Does nothing until the activity is attached; the SDK must already have been created
            // by the consent flow.
            otPublishersHeadlessSDK.showPreferenceCenterUI(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The advertising ID is refetched on each resume, so a changed ID or tracking setting is
        // picked up.
        fetchAdvertisingId();

        boolean riverContext = isRiverContextInitialized();
        // With an existing player and an initialized river context, playback resumes unforced
        // unless the splash is still shown; otherwise the splash is shown, and without a river
        // context the player is removed first.
        if (playerHandler.hasCurrentFragment() && riverContext) {
            if (!contentHandler.hasFragmentWithTag("splash")) {
                playDefaultChannel(false);
            }
        } else {
            Timber.w("Start player fresh, riverContext %b", riverContext);
            if (!riverContext) {
                playerHandler.removeCurrent(false);
            }
            showSplash();
        }
    }

    private void unregisterConsentReceivers() {
        // A non-null receiverContext marks both receivers as registered, so calling this twice or
        // before registration does nothing.
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(ANALYTICS_RECEIVER);
            receiverContext.unregisterReceiver(ADCONSENT_RECEIVER);
            receiverContext = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConsentReceivers();
    }

    public void startConsentFlow() {
        startOneTrustSdk();
    }

    private void startOneTrustSdk() {

        // The activity is captured once and handed to setupOneTrust; with no activity the consent
        // flow does not start.
        FragmentActivity activity = getActivity();
        Timber.d("Activity is null %b", activity == null);
        if (activity != null) {

            // A player left from before the river context was initialized is removed, so
            // showPlayerHolder adds a fresh one later.
            if (playerHandler.hasFragments() && !isRiverContextInitialized()) {
                playerHandler.removeCurrentFragment();
            }
            otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(activity);
            // The SDK object is created here on the main thread; setupOneTrust, which adds its
            // listener and starts it, runs on the scheduled executor.
            executors.scheduledExecutor().execute(() -> setupOneTrust(activity));
        }
    }

    private void setupOneTrust(FragmentActivity activity) {
        String domainURL = "cdn-ukwest.onetrust.com";
        String domainIdentifier = "<ONETRUST_DOMAIN_ID>";
        String languageLocale = "en";

        try {
            OTSdkParams sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
                    .setOtBannerHeightRatio("two_third")
                    .build();

            if (otPublishersHeadlessSDK != null) {

                // Show the player once all consent views are dismissed
                otPublishersHeadlessSDK.addEventListener((new OTEventListener() {
                    @Override
                    public void allSDKViewsDismissed(String s) {
                        Timber.d("PUBLISHER allSDKViewsDismissed %s", s);
                        // Posted to the main executor because showPlayerHolder commits fragment
                        // transactions, which must run on the main thread.
                        executors.mainExecutor().execute(()-> onDismissed());
                    }

                    @Override
                    public void onBannerClickedAcceptAll() {

                    }

                    @Override
                    public void onBannerClickedRejectAll() {

                    }

                    @Override
                    public void onHideBanner() {

                    }

                    @Override
                    public void onHidePreferenceCenter() {

                    }

                    @Override
                    public void onHideVendorList() {

                    }

                    @Override
                    public void onPreferenceCenterAcceptAll() {

                    }

                    @Override
                    public void onPreferenceCenterConfirmChoices() {

                    }

                    @Override
                    public void onPreferenceCenterPurposeConsentChanged(String s, int i) {

                    }

                    @Override
                    public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {

                    }

                    @Override
                    public void onPreferenceCenterRejectAll() {

                    }

                    @Override
                    public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {

                    }

                    @Override
                    public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {

                    }

                    @Override
                    public void onShowVendorList() {

                    }

                    @Override
                    public void onVendorConfirmChoices() {

                    }

                    @Override
                    public void onVendorListVendorConsentChanged(String s, int i) {

                    }

                    @Override
                    public void onVendorListVendorLegitimateInterestChanged(String s, int i) {

                    }


                    private void onDismissed() {
                        showPlayerHolder();
                    }
                }));

                // Both outcomes end in showPlayerHolder on the main executor, except on success
                // when the banner must still be shown; then the player waits for
                // allSDKViewsDismissed.
                otPublishersHeadlessSDK.startSDK(domainURL, domainIdentifier, languageLocale, sdkParams, new OTCallback() {

                    /**
                     * Triggered when the SDK fails to load.
                     *
                     * @param otResponse The object holds reason for failure
                     */
                    @Override
                    public void onFailure(OTResponse otResponse) {
                        // On failure the river context is initialized without an ad factory so
                        // playback can still start.
                        EnigmaRiverContext.initialize(activity.getApplication(), "https://exposureapi.emp.ebsd.ericsson.net:443");

                        Timber.e(otResponse.toString());
                        executors.mainExecutor().execute(()-> showPlayer());
                    }

                    @Override
                    public void onSuccess(OTResponse otResponse) {
                        // Successfully downloaded the rules and ready to use SDK methods
                        if (activity != null) {
                            // Receivers from an earlier run are unregistered first so the same
                            // objects are not registered twice, and receiverContext records the
                            // activity for onDestroy.
                            unregisterConsentReceivers();
                            receiverContext = activity;
                            // The receivers listen for broadcasts with the actions C0002 and
                            // C0004, the same IDs passed to getPurposeConsentLocal below.
                            activity.registerReceiver(ANALYTICS_RECEIVER, new IntentFilter("C0002"));
                            activity.registerReceiver(ADCONSENT_RECEIVER, new IntentFilter("C0004"));
                        }
                        otPublishersHeadlessSDK.setupUI((FragmentActivity) activity, 0);

                        // When the banner is to be shown, collection is enabled now and the
                        // receivers adjust it once the user decides; otherwise the stored consent
                        // decides and playback starts at once.
                        if (otPublishersHeadlessSDK.shouldShowBanner()) {
                            FirebaseAnalytics.getInstance(activity.getApplicationContext()).setAnalyticsCollectionEnabled(true);
                            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                        } else {
                            //Check for the consent status before allowing the logs
                            if (otPublishersHeadlessSDK.getPurposeConsentLocal("C0002") == 1) {
                                FirebaseAnalytics.getInstance(activity.getApplicationContext()).setAnalyticsCollectionEnabled(true);
                                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                            }

                            // Status 0 clears and status 1 sets adConsentValue, matching
                            // ADCONSENT_RECEIVER; any other status keeps the previous value.
                            if (otPublishersHeadlessSDK.getPurposeConsentLocal("C0004") == 0) {
                                FirebaseAnalytics.getInstance(activity).setUserProperty("allow_personalized_ads", "false");
                                adConsentValue = null;
                            } else if (otPublishersHeadlessSDK.getPurposeConsentLocal("C0004") == 1) {
                                FirebaseAnalytics.getInstance(activity).setUserProperty("allow_personalized_ads", "true");
                                adConsentValue = adId;
                            }
                            executors.mainExecutor().execute(() -> showPlayerAfterConsent());
                        }

                        EnigmaRiverContext.EnigmaRiverContextInitialization init =
                                new EnigmaRiverContext.EnigmaRiverContextInitialization("https://exposureapi.emp.ebsd.ericsson.net:443");
                        // The factory rereads ad consent whenever it builds parameters, so a
                        // change made after startup reaches the next request.
                        init.setAdInsertionFactory(this::buildAdParameters);
                        try {
                            // Repeating the consent flow reaches this after the context is already
                            // initialized; the resulting exception is caught and logged.
                            EnigmaRiverContext.initialize(activity.getApplication(), init);
                        } catch (Exception ignore) {
                            Timber.w("MainFragment: EnigmaRiverContext already initialized");

                        }
                    }


                    private void showPlayer() {
                        showPlayerHolder();
                    }

                    private void showPlayerAfterConsent() {
                        showPlayerHolder();
                    }

                    // Builds ad parameters from current consent, the stored TC string (null if
                    // absent), the device and model names, and the UI mode; for example a device
                    // in television mode gets the TV platform label, any other mode the mobile
                    // one.
                    private IAdInsertionParameters buildAdParameters(IPlayRequest request) {
                        if (otPublishersHeadlessSDK.getPurposeConsentLocal("C0004") == 0) {
                            adConsentValue = null;
                        } else if (otPublishersHeadlessSDK.getPurposeConsentLocal("C0004") == 1) {
                            adConsentValue = adId;
                        }
                        String tcString = preferences.getString("IABTCF_TCString", null);
                        UiModeManager uiModeManager = (UiModeManager) getContext().getSystemService(Context.UI_MODE_SERVICE);
                        String platformValue = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                                ? "Android TV app" : "Android Mobile app";
                        String storeUrl = "https://play.google.com/store/apps/details?id=com.example.androidtv.prod";

                        return new CustomAdInsertionParameters(
                                null,
                                null,
                                false,
                                tcString,
                                Build.DEVICE,
                                adConsentValue,
                                true,
                                "com.example.androidtv.prod",
                                "Example-AndroidTV",
                                storeUrl,
                                platformValue,
                                Build.MODEL
                        );
                    }
                });
            }

        } catch (Exception e) {
            Timber.w("Exception ot %s", e.toString());
        }
    }


    @Override
    public void hideMainContent(boolean controlsVisible) {
        // Only acts when home is current. The home view is hidden at once with a 500 ms fade; when
        // the fade ends, overlays and content pages are dropped, the player layout regains focus
        // and the player handler is told of the change.
        if (contentHandler.isCurrentTag("main")) {
            AlphaAnimation animFadeOut = new AlphaAnimation(1, 0);
            animFadeOut.setDuration(500);

            if (homeFragment != null) {
                // The animation is attached before the view goes GONE so the fade plays as it
                // leaves.
                homeFragment.getView().setAnimation(animFadeOut);
                homeFragment.getView().setVisibility(View.GONE);
                animFadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        overlayHandler.clearBackStack(false);
                        contentHandler.clearBackStack(false);
                        if (playerHandler.hasFragmentWithTag("player_holder")) {
                            PlayerFragment playerFragment = (PlayerFragment) playerHandler.findFragmentByTag("player_holder");
                            playerFragment.getPlayerLayout().setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                        }
                        playerHandler.delegateChildChanged(null, false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // A true argument hides the player's controls; false leaves them as they are.
            if (controlsVisible) {
                if (playerHandler.hasFragmentWithTag("player_holder")) {
                    PlayerFragment playerFragment = (PlayerFragment) playerHandler.findFragmentByTag("player_holder");
                    playerFragment.setControlsVisible(false);
                }
            }

        }
    }
}
