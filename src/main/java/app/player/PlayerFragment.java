/*
 * Hosts the video player and an overlay of child fragments, and reflects playback state on screen.
 * onCreateView inflates the layout, wires click listeners and hands the video holder to the
 * injected presenter, so the injected fields must be set before it runs. Between onResume and
 * onPause the fragment observes the playback view model: state changes drive the spinner, error
 * layout and keep-screen-on flag, play info starts or stops a five-second save loop that calls
 * ProgressViewModel, and error codes pick a message. Clicking any of three views adds the controls
 * fragment into the overlay.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.model.StreamType;

import app.executors.ExecutorProvider;
import app.playback2.LivePlaybackFragment;
import app.ui.binding.PlayerHolderBinding;
import timber.log.Timber;
import app.model.ChannelItem;
import app.model.PlaybackProgress;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlayerFragment extends AnimatedFragment  {
    /**
     * Created once per PlayerFragment and reused; it is added to the overlay at most once, under
     * the tag "player_controls".
     */
    final private LivePlaybackFragment controlsFragment = LivePlaybackFragment.newInstance();

    PlayerPresenter playerHolder;
    ProgressViewModel progressViewModel;
    PlaybackViewModel playerViewModel;
    PlayerHolderBinding binding;
    ViewModelProvider.Factory viewModelFactory;
    private FragmentHandler fragmentHandler;

    /**
     * Handle to the repeating save task, kept so it can be cancelled when the stream changes or
     * the fragment pauses.
     */
    ScheduledFuture progressTimer = null;

    ExecutorProvider executor;

    /**
     * Returns true only when both the activity and its window exist. The flag is set on the whole
     * window, so it stays set after this fragment stops unless it is cleared here.
     */
    private boolean setKeepScreenOn(boolean keepScreenOn, Activity activity) {
        if( activity != null ) {
            Window window = activity.getWindow();
            if( window != null ) {
                if (keepScreenOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The three click handlers all do the same thing: a click on the video, the overlay or the
     * focus button opens the controls.
     */
    private void onFirstControlClick(View v) {
        setControlsVisible(true);
    }
    private void onSecondControlClick(View v) {
        setControlsVisible(true);
    }
    private void onThirdControlClick(View v) {
        setControlsVisible( true );
    }

    static public PlayerFragment newInstance() {
        return new PlayerFragment();
    }

    @Override
    public boolean onChildFragmentChanged(Fragment child, boolean navigatedBack) {
        Timber.d("onReceiveFocus %s, closing: %b", child != null ? child.getClass().getSimpleName(): "null", navigatedBack );
        // The focus button may take focus while the controls are not yet added, or when the
        // controls fragment itself is being closed by back navigation, so focus still has a target
        // once the overlay empties.
        binding.focusButton.setFocusable( !fragmentHandler.hasFragmentWithTag("player_controls") || (child instanceof LivePlaybackFragment && navigatedBack ));
        // With no current child fragment, focus goes to the focus button; otherwise the handler
        // decides.
        if( !fragmentHandler.hasCurrentFragment() ) {
           return binding.focusButton.requestFocus();
        }
        return fragmentHandler.delegateChildChanged( child, navigatedBack );
    }

    @Override
    public boolean isReady() {
        return fragmentHandler.isReady();
    }


    public ConstraintLayout getPlayerLayout() {
        return binding.container;
    }

    /**
     * A null state skips the switch but still hides the error layout and clears the keep-screen-on
     * flag below.
     */
    private void onPlayerStateChanged(PlayerState playerState) {
        if( playerState != null ) {
            switch (playerState) {
                case BUFFERING_PAUSED:
                case BUFFERING_PLAYING:
                case LOADING:
                    binding.playerLoading.show();
                    break;
                case ENDED:
                case STOPPED:
                case IDLE:
                case UNKNOWN:
                case PLAYING:
                case PAUSED:
                case ERROR:
                    binding.playerLoading.hide();
                    break;
            }
        }
        // INVISIBLE rather than GONE keeps the error layout's space in the layout.
        binding.errorLayout.setVisibility( playerState == PlayerState.ERROR?View.VISIBLE:View.INVISIBLE);
        // The screen stays on only while the player plays or buffers toward playing; a paused
        // player lets the screen sleep.
        if( playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFERING_PLAYING  ) {
            setKeepScreenOn(true, getActivity());
        } else {
            setKeepScreenOn(false, getActivity());
            if( playerState == PlayerState.ENDED ) {
                // Reaching ENDED closes playback in the view model.
                playerViewModel.close();
            }
        }
    }
    private boolean started = false;

   private void markPlayerReady() {
        started = true;
   }

    /**
     * visible is only passed on to addFragmentAnimated. Once the controls are added, this method
     * does nothing, so calling it with false does not hide them.
     */
    public void setControlsVisible(boolean visible) {
        if( !fragmentHandler.hasFragmentWithTag("player_controls")) {
            fragmentHandler.addFragmentAnimated( controlsFragment, "player_controls", visible );
            // After the controls are shown, the focus button stops taking focus so the controls
            // keep it.
            binding.focusButton.setFocusable( false );
        }

    }

    private void keepProgress(PlaybackProgress progress) {
        // Nothing to show: being observed is what keeps the player's progress current.
    }

    private void refreshProgress()  {
        progressViewModel.saveProgress();
    }

    // catch-up and recording streams store their position every 5 seconds
    private void scheduleProgressUpdates( ChannelItem item ) {
       if( item != null && (item.streamType == StreamType.CATCHUP || item.streamType == StreamType.RECORDING) && item.epgs != null) {
           if( progressTimer != null ) {
               progressTimer.cancel( false );
           }
           progressTimer = executor.scheduledExecutor().scheduleWithFixedDelay(this::refreshProgress, 5000, 5000, TimeUnit.MILLISECONDS );
       } else {
           if( progressTimer != null ) {
               progressTimer.cancel( true );
           }
       }
    }

    /**
     * A null code clears the text. Several codes share a message: 31, 32 and 33 give the same one,
     * and 24 and 45 give the same one. Any code not listed, for example 0, shows the general
     * error.
     */
    private void showError( Integer errorCode ) {
        if( errorCode == null ) {
            binding.errorText.setText( null );
        } else {
            Timber.d("ErrorCode %s", errorCode );
            int messageResId;

            switch (errorCode) {
                case 29:
                    messageResId = R.string.error_not_entitled;
                    break;

                case 24:
                    messageResId = R.string.error_not_published;
                    break;

                case 31:
                case 32:
                case 33:
                    messageResId = R.string.error_concurrent_streams_limit_reached;
                    break;

                case 34 :
                    messageResId = R.string.error_geo_blocked;
                    break;

                case 43:
                    messageResId = R.string.error_blocked;
                    break;

                case 44:
                    messageResId = R.string.error_not_available;
                    break;

                case 45:
                    messageResId = R.string.error_not_published;
                    break;

                default:
                    messageResId = R.string.error_general;
                    break;
            }
            binding.errorText.setText(messageResId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerHolderBinding.inflate( inflater, container, false );
        binding.videoHolder.setOnClickListener(this::onFirstControlClick);
        binding.overlayHolder.setOnClickListener(this::onSecondControlClick);
        binding.focusButton.setOnClickListener(this::onThirdControlClick);

        // Created straight from the factory, not through a ViewModelProvider, so the instance is
        // not kept in a ViewModelStore and a new one is made each time the view is created.
        progressViewModel = viewModelFactory.create(ProgressViewModel.class);
        // Must exist before any click or onChildFragmentChanged call, because every one of them
        // calls fragmentHandler.
        fragmentHandler = FragmentHandler.findInManager(getChildFragmentManager(), binding.overlayHolder);

        // Hands the video holder to the presenter so playback can draw into it.
        playerHolder.attachView(binding.videoHolder);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released in onDestroy, not when the view goes away, so it outlives a
        // view that is destroyed and then recreated.
        if( playerHolder != null ) {
            playerHolder.release();
        }
    }

    /**
     * Suspends playback and stops progress saving. started stays false until the post queued by
     * the next onResume runs.
     */
    @Override public void onPause() {
        super.onPause();
        Timber.d("OnPause player holder");
        started = false;
        if( playerHolder != null ) {
            playerHolder.suspend();
        }
        if( progressTimer != null ) {
            // Cancels with interrupt, so a save in progress may be cut short when the fragment
            // pauses.
            progressTimer.cancel( true );
        }
        // onResume observes again, so the observers it added are removed here.
        playerViewModel.getPlayerState().removeObservers(self());
        playerViewModel.getPlayInfoLiveData().removeObservers(self());
        playerViewModel.getProgress().removeObservers(self());
        playerViewModel.getErrorCode().removeObservers(self());
    }

    @Override public void onResume() {
        super.onResume();
        Timber.d("OnResume player holder" );
        // Observers are registered again on every onResume call; onPause removes them.
        playerViewModel.getPlayerState().observe(self(), this::onPlayerStateChanged);
        // The post runs after the work already queued on the main thread, so started turns true a
        // little after onResume returns.
        binding.getRoot().post(this::markPlayerReady);
        playerViewModel.getPlayInfoLiveData().observe(self(), this::scheduleProgressUpdates);
        // The player works out its progress (the position saved above) only while it is observed.
        playerViewModel.getProgress().observe(self(), this::keepProgress);
        playerViewModel.getErrorCode().observe(self(), this::showError);
        // Playback resumes only after every observer is registered, so the first state, progress
        // and error values reach the handlers.
        playerHolder.resumePlayback();
    }
}
