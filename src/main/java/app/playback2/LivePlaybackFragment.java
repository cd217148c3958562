/*
 * Drives a playback overlay with a control bar (play/pause, continue, subtitles), a panel showing
 * the watched channel with its current and next programme, and a horizontal channel list. A hide
 * timer fires three seconds after the last key press or resume and hops to the main thread. If the
 * player is PAUSED it swaps to the paused panel; otherwise it dismisses the fragment and tells the
 * parent FragmentHandler. onResume attaches LiveData observers for player state, subtitles,
 * channel list, channel info and error toasts, and onPause removes them. A 10-second fixed-rate
 * task reloads the channel list until onStop. Injected fields must be set before onCreateView,
 * which reads viewModelFactory and attaches the injected adapter.
 */
package app.playback2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.executors.ExecutorProvider;
import app.model.ChannelItem;
import app.navigation.Navigator;
import app.player.PlayerState;
import app.tv.ChannelPermissionChecker;
import app.tv.FocusUtils;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;
import app.ui.SpaceItemDecoration;
import app.ui.binding.PlayerControlsBinding;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import guide.ChannelGuideAdapter;
import guide.ChannelsViewModel;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class LivePlaybackFragment extends AnimatedFragment {
    Navigator channelRepository;

    ProgramStatusResolver epgHelper;

    ChannelGuideAdapter adapter;

    ChannelPermissionChecker playbackController;

    ExecutorProvider executors;

    app.playback.PlaybackViewModel overlayHelper;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Pixel gap between channel cards. It is read in onCreateView before setupRecycler uses it to
     * build the SpaceItemDecoration.
     */
    int itemSpacing;

    /**
     * Format string that showChannelInfo fills with the channel name as its only argument.
     */
    String watchingText;

    String noGuideText;

    /**
     * Created from viewModelFactory in onCreateView. onResume, onPause and the click handlers all
     * rely on it existing by then.
     */
    PlaybackViewModel viewModel;

    ChannelsViewModel programs;

    private PlayerControlsBinding binding;

    /**
     * Fixed-rate task that posts adapter refreshes. startPeriodicRefresh replaces it and onStop
     * cancels it.
     */
    private ScheduledFuture<?> refreshTask;

    /**
     * Pending one-shot hide timer. At most one is kept, because scheduleOverlayHide cancels the
     * old one before scheduling a new one.
     */
    private ScheduledFuture<?> hideTask;

    /**
     * The exact LiveData observed in onResume, kept so onPause removes observers from that same
     * object.
     */
    private LiveData<List<ChannelNowNext>> channelsLive;

    public static LivePlaybackFragment newInstance() {
        return new LivePlaybackFragment();
    }

    /**
     * Returns true only when focus had to be moved to the play/pause button.
     */
    @Override public boolean onChildFragmentChanged(Fragment fragment, boolean visible) {
        return focusPlayButton();
    }

    /**
     * Always reports ready. When the paused panel is not showing, it first starts the animated
     * dismissal.
     */
    @Override public boolean isReady() {
        if (!isOverlayVisible()) {
            dismissAnimated();
        }
        return true;
    }

    @Override public View onCreateView(final LayoutInflater li,
            final ViewGroup parent,
            final Bundle args) {
        binding = PlayerControlsBinding.inflate(li, parent, false);
        // The play/pause button toggles playback through previous(), and continueWatching resumes
        // playback through next().
        binding.playPauseButton.setOnClickListener(this::onPreviousClicked);
        binding.continueWatching.setOnClickListener(this::onNextClicked);
        binding.subtitlesButton.setOnClickListener(this::onSubtitlesClicked);
        ResourceHelper helper = ResourceHelper.from(li);
        // Resources are read here, before setupRecycler, because the item decoration needs
        // itemSpacing.
        itemSpacing = helper.getDimensionPixelSize(R.dimen.live_item_space);
        watchingText = helper.getString(R.string.program_overlay_you_are_watching);
        noGuideText = helper.getString(R.string.no_guide_information);
        viewModel = viewModelFactory.create(PlaybackViewModel.class);
        programs = viewModelFactory.create(ChannelsViewModel.class);
        setupRecycler();

        // Every key reaching the root goes through onKeyEvent, which restarts the hide timer.
        binding.getRoot().setInterceptor(this::onKeyEvent);

        return binding.getRoot();
    }

    private void toggleOverlay() {
        // Reached only from the hide timer. A paused player switches to the paused panel instead
        // of leaving. Any other state, including a null value, dismisses the overlay and reports
        // the change to the parent.
        if (viewModel.getPlaybackState().getValue() == PlayerState.PAUSED) {
            hideControls();
        } else {
            FragmentHandler handler = (FragmentHandler) getParentFragment();
            dismissAnimated();
            // With no parent fragment, only the dismissal happens.
            if (handler != null) {
                handler.delegateChildChanged(this, true);
            }
        }
    }

    private boolean focusPlayButton() {
        // If the button already has focus nothing changes; otherwise focus goes to the first
        // visible focusable view starting from it.
        if (!FocusUtils.hasFocus(binding.playPauseButton)) {
            FocusUtils.requestFirstVisibleFocus(binding.playPauseButton);
            return true;
        }
        return false;
    }

    public void next() {
        viewModel.play();
    }

    public void previous() {
        viewModel.togglePlayPause();
    }

    private void showChannelInfo(final PlaybackViewModel.ChannelState info) {
        // A null info leaves every text view as it was.
        if (info.info != null) {
            ChannelItem channelItem = info.info;

            // A missing channel or an empty name clears the text rather than formatting an empty
            // title.
            if (channelItem.channel != null && StringUtils.isNotEmpty(channelItem.channel.name)) {
                String channelName = String.format(watchingText, channelItem.channel.name);
                binding.watchingChannelText.setText(channelName);
            } else {
                binding.watchingChannelText.setText(null);
            }

            // With no guide entries it shows noGuideText, hides the start time and returns early.
            // The next-programme fields then keep whatever they showed before.
            if (channelItem.nowNext == null || channelItem.nowNext.isEmpty()) {
                binding.watchingProgramText.setText(noGuideText);
                binding.watchingStartTime.setVisibility(View.GONE);
                return;
            }

            Epg program = epgHelper.findLiveProgram(channelItem.nowNext);
            // When no live programme is found, the previous title and times stay on screen.
            if (program != null) {
                binding.watchingProgramText.setText(program.title());
                binding.pauseTitle.setText(program.title());
                binding.pauseStartTime.setText(ProgramTitleFormatter.formatTime(program.start()));
                binding.watchingStartTime.setVisibility(View.VISIBLE);
                // Joins three pieces with no extra separators: the formatted start, " - " and the
                // formatted end. Start text "A" and end text "B" give "A - B".
                binding.watchingStartTime.setText(StringUtils.join(new String[] {
                        ProgramTitleFormatter.formatTime(program.start()), " - ",
                        ProgramTitleFormatter.formatTime(program.end())
                }));
            }
            Epg next = epgHelper.findNextUpcoming(channelItem.nowNext);
            if (next != null) {
                binding.nextProgramText.setText(next.title());
                binding.nextStartTime.setText(ProgramTitleFormatter.formatTime(next.start()));
            }
        }
    }

    private boolean isOverlayVisible() {
        // pausedMode visibility is the flag for which panel is up. showControls and hideControls
        // always set pausedMode and normalMode opposite to each other.
        return binding.pausedMode.getVisibility() == View.VISIBLE;
    }

    private void onPreviousClicked(View view) {
        previous();
    }

    private void onNextClicked(View view) {
        next();
    }

    private void onSubtitlesClicked(View view) {
        // Sends the opposite of the button's activated state, which follows
        // getSubtitlesEnabled().
        viewModel.setSubtitles(!view.isActivated());
    }

    // Any key press brings the controls back and restarts the hide timer.
    private boolean onKeyEvent(KeyEvent event) {
        if (isOverlayVisible()) {
            showControls();
        }
        scheduleOverlayHide();
        // Always returns false, whatever the key.
        return false;
    }

    /**
     * Restarts the hide timer and the periodic refresh. Observers are bound to
     * getLifecycleOwner().
     * onPause removes them again.
     */
    @Override public void onResume() {
        super.onResume();
        // Restarted on every resume, so the overlay closes three seconds after it reappears
        // without input.
        scheduleOverlayHide();
        viewModel.getPlaybackState().observe(getViewLifecycleOwner(), this::updatePlayButton);
        viewModel.getSubtitlesAvailable().observe(getViewLifecycleOwner(), this::updateSubtitleVisibility);
        viewModel.getSubtitlesEnabled().observe(getViewLifecycleOwner(), this::updateSubtitleButton);

        channelsLive = programs.channelsLiveData();
        channelsLive.observe(getViewLifecycleOwner(), this::updatePrograms);
        // The listener is set again on each resume. A channel click plays that channel and
        // programme through overlayHelper.
        adapter.setOnChannelClickListener(this::playChannel);
        viewModel.getState().observe(getViewLifecycleOwner(), this::showChannelInfo);
        overlayHelper.getState().observe(getViewLifecycleOwner(), this::showToast);
        focusPlayButton();
        // Cancels any previous refresh task first, so repeated resumes never stack refresh tasks.
        startPeriodicRefresh();
    }

    /**
     * Removes the observers onResume added, so the next onResume adds them only once.
     */
    @Override public void onPause() {
        super.onPause();
        // removeObservers(owner) drops every observer bound to the view lifecycle owner on each
        // source, not just this fragment's method references.
        viewModel.getPlaybackState().removeObservers(getViewLifecycleOwner());
        viewModel.getSubtitlesAvailable().removeObservers(getViewLifecycleOwner());
        viewModel.getSubtitlesEnabled().removeObservers(getViewLifecycleOwner());
        channelsLive.removeObservers(getViewLifecycleOwner());
        viewModel.getState().removeObservers(getViewLifecycleOwner());
        overlayHelper.getState().removeObservers(getViewLifecycleOwner());
    }

    private void showToast(final app.playback.PlaybackViewModel.PlaybackState state) {
        if (state != null) {
            int error = state.getErrorMessageResId();
            // A resource id of 0 means there is no message to show.
            if (error != 0) {
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void updatePlayButton(PlayerState state) {
        // Switching on a null state throws NullPointerException. Any state other than these four
        // leaves the icon unchanged.
        switch (state) {
        case PLAYING:
        case BUFFERING_PLAYING:
            binding.playPauseButton.setImageResource(R.drawable.ic_pause);
            break;
        case PAUSED:
        case BUFFERING_PAUSED:
            binding.playPauseButton.setImageResource(R.drawable.ic_play);
            break;
        }
    }

    private void updateSubtitleVisibility(Boolean enabled) {
        // Unboxing a null Boolean here would throw NullPointerException.
        binding.subtitlesButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void updateSubtitleButton(Boolean active) {
        // onSubtitlesClicked inverts this activated state, so the button and the player setting
        // stay in step.
        binding.subtitlesButton.setActivated(active);
        binding.subtitlesButton.setText(
                active ? R.string.subtitles_on : R.string.subtitles_off);
    }

    private void updatePrograms(final List channels) {
        adapter.setItems(channels);
    }

    private void playChannel(final Channel channel, final Epg program) {
        // Passes false as the third argument on every channel click.
        overlayHelper.play(channel, program, false);
    }

    private void hideOverlay() {
        // Runs on the scheduled executor's thread, so the view work in toggleOverlay is handed to
        // the main executor.
        executors.mainExecutor().execute(this::toggleOverlay);
    }

    @Override public void onStop() {
        super.onStop();
        if (refreshTask != null) {
            // cancel(false) lets a refresh that is already running finish.
            refreshTask.cancel(false);
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void scheduleAdapterRefresh() {
        // Catching here stops an exception from escaping the fixed-rate task. An exception thrown
        // out of a scheduleAtFixedRate task suppresses all of its later runs.
        try {
            executors.mainExecutor().execute(this::refreshAdapter);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void showControls() {
        // Both panels cross-fade over 200 ms. The outgoing panel fades from alpha 1 to 0 while the
        // incoming one fades from 0 to 1.
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(200);
        binding.pausedMode.setAnimation(fadeOut);
        binding.pausedMode.setVisibility(View.GONE);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(200);
        binding.normalMode.setAnimation(fadeIn);
        binding.normalMode.setVisibility(View.VISIBLE);
        focusPlayButton();
    }

    private void hideControls() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(200);
        binding.normalMode.setAnimation(fadeOut);
        binding.normalMode.setVisibility(View.GONE);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(200);
        binding.pausedMode.setAnimation(fadeIn);
        binding.pausedMode.setVisibility(View.VISIBLE);
        // In the paused panel, focus goes to continueWatching, whose click resumes playback.
        binding.continueWatching.requestFocus();
    }

    private void scheduleOverlayHide() {
        if (hideTask != null) {
            // cancel(true) may interrupt a hide that has already started.
            hideTask.cancel(true);
        }
        // The overlay hides three seconds after the most recent call, for example three seconds
        // after the last key press.
        hideTask =
                executors.scheduledExecutor().schedule(this::hideOverlay, 3, TimeUnit.SECONDS);
    }

    private void startPeriodicRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel(false);
        }
        // The first run comes 10 seconds after resume, then one every 10 seconds. Each run only
        // posts notifyDataSetChanged to the main thread.
        refreshTask = executors.scheduledExecutor()
                .scheduleAtFixedRate(this::scheduleAdapterRefresh, 10, 10, TimeUnit.SECONDS);
    }

    private void setupRecycler() {
        binding.channelList.setHasFixedSize(true);

        // Each guard skips setup the list already has, so a repeated call adds nothing twice.
        if (binding.channelList.getLayoutManager() == null) {
            binding.channelList.setLayoutManager(
                    new ChannelListLayoutManager(binding.channelList.getContext(),
                            LinearLayoutManager.HORIZONTAL, false));
        }

        // Without this check, each call would stack another spacing decoration and widen the gaps.
        if (binding.channelList.getItemDecorationCount() == 0) {
            binding.channelList.addItemDecoration(
                    new SpaceItemDecoration(itemSpacing));
        }

        if (binding.channelList.getAdapter() == null) {
            binding.channelList.setAdapter(adapter);
        }
    }
}
