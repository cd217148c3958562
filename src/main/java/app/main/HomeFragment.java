/*
 * Runs the tabbed home screen: a header of tab views above one content container, where positions
 * 0, 1, 2 and 5 key both the tab views in tabContainers and the child fragments in tabFragments.
 * Focusing a tab selects its position, swaps the background overlays and, after a 200 ms delay,
 * shows that tab's fragment through FragmentHandler. A global focus listener slides the header
 * away when focus moves into the content, and slides it back when focus returns to a tab or a
 * player info row. Each slide re-pins the content container's top constraint. During playback, a 5
 * second timer on the home tab opens the player, and EventBus events toggle the blur and
 * background layers.
 */
package app.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import app.executors.ExecutorProvider;
import app.guide3.GuideFragment;
import app.guide3.HeightAnimation;
import app.home.MainRowsFragment;
import app.navigation.Navigator;
import app.player.PlaybackViewModel;
import app.player.PlayerState;
import app.settings.SettingsFragment;
import app.tv.ResourceHelper;
import app.ui.binding.TabbedFragmentBinding;
import timber.log.Timber;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.model.event.OnBackgroundChangedEvent;
import com.soldetor.sportstribaltv.model.event.OnBlurBackgroundEvent;
import com.soldetor.sportstribaltv.model.event.OnCancelGoPlayerEvent;
import com.soldetor.sportstribaltv.model.event.OnShowNavBarEvent;

import guide.ChannelsFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends AnimatedFragment {

    /**
     * Assigned in onCreateView; every view access below assumes the view has been created.
     */
    public TabbedFragmentBinding binding;
    @Inject
    ExecutorProvider executorProvider;
    @Inject
    Navigator navigator;
    Drawable gradientBackground;
    Drawable transparentBackground;
    Drawable mainBackground;
    int dimColor;
    int headerHeight;
    String[] menuLabels;
    /**
     * Pixel heights for the guide container, handed to HeightAnimation when the header slides back
     * in.
     */
    int epgHeightCollapsed;
    int epgHeightExpanded;
    @Inject
    PlaybackViewModel playbackViewModel;
    private PlayerState playerState;
    private FragmentHandler fragmentHandler;
    /**
     * View ids of the header tabs; the focus listener treats a newly focused view with one of
     * these ids as being inside the header.
     */
    private final List<Integer> tabIds = Arrays.asList(
            R.id.home_tab,
            R.id.live_tab,
            R.id.tv_guide_tab,
            R.id.settings_tab
    );
    /**
     * How long the home tab must stay focused during playback before hideRunnable opens the
     * player.
     */
    private final long hideDelayMillis = 5000;
    /**
     * Tracks whether the header is shown, so the focus listener animates only on a real change of
     * state.
     */
    private boolean navVisible = true;
    /**
     * Child fragments by tab position (0, 1, 2, 5), created once in onCreate so they outlive view
     * recreation; keys match tabContainers.
     */
    ConcurrentHashMap<Integer, AnimatedFragment> tabFragments = new ConcurrentHashMap<>();
    /**
     * Tab views by the same positions, refilled with fresh views on every onCreateView.
     */
    private Map<Integer, ViewGroup> tabContainers = new ConcurrentHashMap<>();
    /**
     * Posted with a 200 ms delay from onTabFocusChanged and cancelled on each new tab focus, so
     * moving quickly across tabs only shows the fragment of the tab where focus settles.
     */
    Runnable refocusRunnable = new Runnable() {
        private void refocusFocusedFragment() {
            if (focusedFragment != null) {
                fragmentHandler.showFragment(focusedFragment);
            }
        }

        @Override
        public void run() {
            executorProvider.mainExecutor().execute(this::refocusFocusedFragment);
        }
    };
    /**
     * Re-pins the content under the header only once the guide's height animation ends, so the
     * layout change follows it instead of overlapping it.
     */
    private final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            resetContentLayout();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Position of the selected tab, or -1 until a tab first gains focus; onCreateView uses it to
     * restore focus when the view is recreated.
     */
    private int selectedTab = -1;
    // Shows the navigation bar when a tab or the player info gets focus and hides it when the content does
    ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // Changes where either side is null, such as focus entering or leaving the window, are
            // ignored.
            if (oldFocus != null && newFocus != null) {

                Timber.d("Global focus change old %s new %s", oldFocus.toString(), newFocus.toString());
                // While focus is in the header every tab can take focus; once it leaves, only the
                // selected tab stays focusable, so moving back up from the content lands on the
                // selected tab.
                boolean isTab = tabIds.contains(newFocus.getId());
                if (isTab) {
                    Timber.d("Focus tabs");
                    for (ViewGroup tab : tabContainers.values()) {
                        tab.setFocusable(true);
                    }
                } else {
                    ViewGroup tab = tabContainers.get(selectedTab);
                    for (ViewGroup otherTab : tabContainers.values()) {
                        otherTab.setFocusable(otherTab.equals(tab));
                    }
                }
                // A hidden header comes back when focus reaches a tab or one of the two player
                // info rows.
                if (!navVisible && (isTab || newFocus.getId() == R.id.you_are_watching_layout || newFocus.getId() == R.id.next_layout)) {
                    navVisible = true;

                    Animation animation = AnimationUtils.loadAnimation(binding.header.getContext(), R.anim.slide_down);
                    binding.header.startAnimation(animation);
                    // Fill-after keeps the header at the animation's end position instead of
                    // snapping back.
                    animation.setFillAfter(true);

                    AnimatedFragment fragment = tabFragments.get(selectedTab);
                    // With the guide selected, its container height is animated first and the
                    // content is re-pinned when that animation ends; any other tab is re-pinned at
                    // once.
                    if (fragment instanceof GuideFragment) {
                        View epgView = ((GuideFragment) fragment).getGuideContainer();
                        Animation a = new HeightAnimation(epgView, epgHeightExpanded, epgHeightCollapsed);
                        a.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
                        a.setFillAfter(true);
                        a.setDuration(200);
                        epgView.startAnimation(a);
                        a.setAnimationListener(animationListener);
                    } else {
                        resetContentLayout();
                    }

                    if (binding.blurBackground.getVisibility() == View.VISIBLE) {
                        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
                        animation2.setDuration(200);
                        binding.blurBackground.setAnimation(animation2);
                        binding.blurBackground.setVisibility(View.GONE);
                    }

                } else if (navVisible && selectedTab != 5 && !tabIds.contains(newFocus.getId()) && newFocus.getId() != R.id.you_are_watching_layout && newFocus.getId() != R.id.next_layout) {
                    navVisible = false;


                    Animation animation = AnimationUtils.loadAnimation(binding.header.getContext(), R.anim.slide_up);
                    binding.header.startAnimation(animation);
                    animation.setFillAfter(true);

                    // Leaving the header cancels any pending jump to the player.
                    hideHandler.removeCallbacks(hideRunnable);

                    // Pins the content container's top to the parent's top so it fills the space
                    // the header leaves; resetContentLayout undoes this.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.contentLayout);
                    set.connect(R.id.view_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP, 0);

                    // Only on the live tab (position 1) is the bounds change animated.
                    if (selectedTab == 1) {
                        Transition sceneChangeTransition = new ChangeBounds();
                        sceneChangeTransition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
                        sceneChangeTransition.setDuration(200);
                        TransitionManager.beginDelayedTransition(binding.contentLayout, sceneChangeTransition);
                    }
                    set.applyTo(binding.contentLayout);

                    // Tells other subscribers the header is now hidden.
                    EventBus.getDefault().post(new OnShowNavBarEvent(false));


                }
            }

        }
    };

    /**
     * Reverse lookup from a tab view to its position; returns -1 if the view is not a registered
     * tab.
     */
    private int indexOfTab(View view) {
        for (Map.Entry<Integer, ViewGroup> entry : tabContainers.entrySet()) {
            if (entry.getValue().equals(view)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Marks only the tab at tabId as activated; used to restore a selection when the view is
     * recreated.
     */
    private void activateTab(int tabId) {
        for (Map.Entry<Integer, ViewGroup> entry : tabContainers.entrySet()) {
            entry.getValue().setActivated(entry.getKey() == tabId);
        }
    }

    /**
     * Records the position and dims every other tab to half opacity; a position of -1 dims all of
     * them.
     */
    private void selectTab(int position) {
        selectedTab = position;
        for (Map.Entry<Integer, ViewGroup> entry : tabContainers.entrySet()) {
            entry.getValue().setAlpha(entry.getKey() == position ? 1 : 0.5f);
        }
    }

    private void focusTab(int index) {
        ViewGroup tab = tabContainers.get(index);
        if (tab != null) {
            tab.requestFocus();
        }
    }

    /**
     * Position of the tab that holds focus, or -1 when focus is outside the header.
     */
    private int findFocusedTab() {
        for (Map.Entry<Integer, ViewGroup> entry : tabContainers.entrySet()) {
            if (entry.getValue().hasFocus()) {
                return entry.getKey();
            }
        }
        return -1;
    }

    private Fragment focusedFragment;

    private void registerFocusListener() {
        binding.header.getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }

    /**
     * FragmentHandler gets the first say. If it does not consume the change and no tab has focus,
     * focus moves to the content container and the change counts as handled. Returns false only
     * when a tab is focused.
     */
    @Override
    public boolean onChildFragmentChanged(Fragment fragment, boolean fromBackstack) {
        if (fragmentHandler.delegateChildChanged(fragment, fromBackstack)) {
            return true;
        }
        if (findFocusedTab() < 0) {
            binding.viewContainer.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Ready if FragmentHandler is. Otherwise, if the selected tab's fragment is not ready, focus
     * moves to the selected tab when a different tab (or none) holds it, or else to tab 0.
     * Example: selected 2 and focused 2 moves focus to 0 and returns true, while selected 0 and
     * focused 0 is the only case that returns false.
     */
    @Override
    public boolean isReady() {

        if (fragmentHandler.isReady()) {
            return true;
        }
        AnimatedFragment tab = tabFragments.get(selectedTab);
        if (!tab.isReady()) {
            int focusedTabPosition = findFocusedTab();
            if (focusedTabPosition != selectedTab) {
                focusTab(selectedTab);
            } else if (focusedTabPosition == 0) {
                return false;
            } else {
                focusTab(0);
            }
        }
        return true;
    }

    /**
     * Focus listener for each tab view: activation follows focus, and gaining focus selects the
     * tab, starts or cancels the player timer, and updates the overlays and the content.
     */
    public void onTabFocusChanged(View tab, boolean hasFocus) {
        tab.setActivated(hasFocus);

        if (hasFocus) {
            // Focusing home during playback restarts the 5 second timer; focusing any other tab
            // cancels it.
            if (tab == binding.homeTab) {
                if (playerState == PlayerState.PLAYING) {
                    hideHandler.removeCallbacks(hideRunnable);
                    hideHandler.postDelayed(hideRunnable, hideDelayMillis);
                }
            } else {
                hideHandler.removeCallbacks(hideRunnable);
            }

            selectTab(indexOfTab(tab));
            AnimatedFragment fragment = tabFragments.get(selectedTab);
            focusedFragment = fragment;

            mainHandler.removeCallbacks(refocusRunnable);

            // Channels, guide and settings use the main background and fade out both the gradient
            // and blur layers, with one animation object driving both fades.
            if (fragment instanceof ChannelsFragment || fragment instanceof GuideFragment || fragment instanceof SettingsFragment) {
                binding.contentLayout.setBackground(mainBackground);

                Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
                animation1.setDuration(200);
                if (binding.gradientOverlay.getVisibility() == View.VISIBLE) {
                    binding.gradientOverlay.setAnimation(animation1);
                    binding.gradientOverlay.setVisibility(View.GONE);
                }

                if (binding.blurBackground.getVisibility() == View.VISIBLE) {
                    binding.blurBackground.setAnimation(animation1);
                    binding.blurBackground.setVisibility(View.GONE);
                }

            } else if (fragment instanceof MainRowsFragment) {
                // The home rows fade the gradient overlay back in.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(200);
                if (binding.gradientOverlay.getVisibility() == View.GONE) {
                    binding.gradientOverlay.setAnimation(animation);
                    binding.gradientOverlay.setVisibility(View.VISIBLE);
                }
            }

            // Schedules the fragment switch only if FragmentHandler does not already hold this
            // fragment.
            if (!fragmentHandler.containsFragment(fragment)) {
                mainHandler.postDelayed(refocusRunnable, 200);
            }

        }

    }

    /**
     * LiveData observer: the timer runs only while the player is playing with the home tab
     * focused, and any other state cancels it.
     */
    public void onPlayerStateChanged(PlayerState state) {
        playerState = state;

        if (playerState == PlayerState.PLAYING && binding.homeTab.isFocused()) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, hideDelayMillis);
        } else {
            hideHandler.removeCallbacks(hideRunnable);
        }

    }

    Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Reconnects the content container's top to the header's bottom, reversing the hide branch of
     * the focus listener; the change is animated only while the live channels fragment is
     * selected.
     */
    public void resetContentLayout() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.contentLayout);
        set.connect(R.id.view_container, ConstraintSet.TOP, R.id.header, ConstraintSet.BOTTOM, 0);

        if (tabFragments.get(selectedTab) instanceof ChannelsFragment) {
            Transition sceneChangeTransition = new ChangeBounds();
            sceneChangeTransition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
            sceneChangeTransition.setDuration(200);
            TransitionManager.beginDelayedTransition(binding.contentLayout, sceneChangeTransition);
        }
        set.applyTo(binding.contentLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, once per HomeFragment instance; positions 3 and 4 have no fragment.
        tabFragments.put(0, MainRowsFragment.newInstance());
        tabFragments.put(1, ChannelsFragment.newInstance());
        tabFragments.put(2, GuideFragment.newInstance());
        tabFragments.put(5, SettingsFragment.newInstance());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TabbedFragmentBinding.inflate(inflater, container, false);

        // Positions 3 and 4 are skipped and their tab views hidden, so both maps keep the keys 0,
        // 1, 2 and 5.
        tabContainers.put(0, binding.homeTab);
        tabContainers.put(1, binding.liveTab);
        tabContainers.put(2, binding.tvGuideTab);
        binding.firstHiddenTab.setVisibility(View.GONE);
        binding.secondHiddenTab.setVisibility(View.GONE);
        tabContainers.put(5, binding.settingsTab);

        for (ViewGroup tab : tabContainers.values()) {
            tab.setOnFocusChangeListener(this::onTabFocusChanged);
            // Clicking a tab only focuses it; the selection itself happens in onTabFocusChanged.
            tab.setOnClickListener(View::requestFocus);
        }

        ResourceHelper resourceHelper = ResourceHelper.from(inflater);
        dimColor = resourceHelper.getColor(R.color.black_50);
        headerHeight = resourceHelper.getDimension(R.dimen.header_height);
        epgHeightCollapsed = resourceHelper.getDimension(R.dimen.epg_height_collapsed);
        epgHeightExpanded = resourceHelper.getDimension(R.dimen.epg_height_expanded);
        menuLabels = resourceHelper.getStringArray(R.array.menu_labels);
        gradientBackground = resourceHelper.getDrawable(R.drawable.bg_gradient);
        transparentBackground = resourceHelper.getDrawable(R.drawable.transparent_background);
        mainBackground = resourceHelper.getDrawable(R.drawable.main_background);

        // Header clock patterns for 12-hour and 24-hour system settings.
        binding.clock.setFormat12Hour("E d MMM h:mm a");
        binding.clock.setFormat24Hour("E d MMM H:mm");

        navVisible = true;
        // Must be set before focusTab below, because the tab focus callback calls into
        // fragmentHandler.
        fragmentHandler = FragmentHandler.findInManager(getChildFragmentManager(), binding.viewContainer);


        registerFocusListener();

        // The first creation focuses home; a later recreation restores the previous selection.
        if (selectedTab < 0) {
            focusTab(0);
        } else {
            activateTab(selectedTab);
            focusTab(selectedTab);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the global focus listener added in onCreateView so it stops reacting once the
        // view is gone.
        binding.header.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
    }

    /**
     * Each sticky handler removes its event so it is handled once and not delivered again on the
     * next registration. Blur on fades the blur layer in and the gradient out, and blur off does
     * the reverse. The visibility checks skip layers already in the target state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBlurBackground(OnBlurBackgroundEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isBlur()) {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200);
            if (binding.blurBackground.getVisibility() == View.GONE) {
                binding.blurBackground.setAnimation(animation);
                binding.blurBackground.setVisibility(View.VISIBLE);
            }

            Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(200);
            if (binding.gradientOverlay.getVisibility() == View.VISIBLE) {
                binding.gradientOverlay.setAnimation(animation1);
                binding.gradientOverlay.setVisibility(View.GONE);
            }
        } else {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(200);
            if (binding.blurBackground.getVisibility() == View.VISIBLE) {
                binding.blurBackground.setAnimation(animation);
                binding.blurBackground.setVisibility(View.GONE);
            }

            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(200);
            if (binding.gradientOverlay.getVisibility() == View.GONE) {
                binding.gradientOverlay.setAnimation(animation1);
                binding.gradientOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCancelGoPlayerHandlerEvent(OnCancelGoPlayerEvent event) {
        // Cancels a pending jump to the player.
        EventBus.getDefault().removeStickyEvent(event);
        hideHandler.removeCallbacks(hideRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHomeCreated(OnBackgroundChangedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Replaces the content background with the drawable carried by the event.
        binding.contentLayout.setBackground(event.getBackground());
    }


    /**
     * Runs on the main looper, like mainHandler, so the timer callbacks can touch views directly.
     */
    Handler hideHandler = new Handler(Looper.getMainLooper());
    // Goes to the player once the home tab has stayed focused during playback
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes any other queued copies before navigating.
            hideHandler.removeCallbacks(hideRunnable);
            navigator.goToPlayer(false);
        }
    };


    /**
     * Hands focus into the selected tab's content: the home rows and live channels through
     * onChildFragmentChanged, and the guide through focusGrid. The settings tab gets nothing.
     */
    public void onSelect() {


        AnimatedFragment tab = tabFragments.get(selectedTab);

        if ((tab instanceof MainRowsFragment || tab instanceof ChannelsFragment)) {
            tab.onChildFragmentChanged(this, false);
        } else if (tab instanceof GuideFragment) {
            ((GuideFragment) tab).focusGrid();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the player timer while the fragment is paused.
        if (hideHandler != null)
            hideHandler.removeCallbacks(hideRunnable);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Observes player state with this fragment as the lifecycle owner.
        playbackViewModel.getPlayerState().observe(this, this::onPlayerStateChanged);

    }
}
