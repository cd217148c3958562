/*
 * Hosts the app's fragments in binding.container through FragmentHandler, sends media keys to
 * PlaybackViewModel, and logs playback errors and screens to Firebase Analytics. onCreate sets the
 * theme before super, injects before viewModelFactory is read, and shows MainFragment only when
 * the handler has no current fragment. Playback errors arrive as OnPushPlaybackError events while
 * the activity is registered on EventBus, between onStart and onStop.
 */
package com.soldetor.sportstribaltv.main;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.redbeemedia.enigma.core.error.EnigmaError;
import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.model.event.OnPushPlaybackError;

import app.main.MainFragment;

import app.playback2.PlaybackViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.ActivityMainBinding;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {
    private PlaybackViewModel mainViewModel;
    private FirebaseAnalytics firebaseAnalytics;
    private ActivityMainBinding binding;

    ViewModelProvider.Factory viewModelFactory;

    FragmentHandler fragmentHandler;

    /**
     * Maps the error code to a label for the analytics event: code 34 gives "GEO_BLOCKED", and any
     * unlisted code, such as 0, gives "DEFAULT". The raw code is logged as well, so unlisted codes
     * can still be told apart. isPlaybackError chooses between "playback_error" and
     * "play_request_error" for type_error.
     */
    public void trackPlaybackError(String channelId, EnigmaError error, boolean isPlaybackError) {
        Bundle bundle = new Bundle();
        String errorMessage;
        switch (error.getErrorCode()) {
            case 34:
                errorMessage = "GEO_BLOCKED";
                break;
            case 43:
                errorMessage = "ASSET_BLOCKED";
                break;
            case 29:
                errorMessage = "NOT_ENTITLED";
                break;
            case 44:
                errorMessage = "ASSET_NOT_AVAILABLE";
                break;
            case 24:
                errorMessage = "UNKNOWN_BUSINESS_UNIT";
                break;
            case 45:
                errorMessage = "ASSET_NOT_PUBLISHED";
                break;
            case 31:
                errorMessage = "TOO_MANY_CONCURRENT_STREAMS";
                break;
            default:
                errorMessage = "DEFAULT";
                break;
        }
        bundle.putString("error_message", errorMessage);
        bundle.putInt("error_code", error.getErrorCode());
        bundle.putString("channel_id", channelId);
        if (isPlaybackError) {
            bundle.putString("type_error", "playback_error");
        } else {
            bundle.putString("type_error", "play_request_error");
        }

        firebaseAnalytics.logEvent("playback_error", bundle);
    }

    public void trackScreen(Fragment fragment) {
        // The screen name is the fragment's simple class name, and the screen class override is
        // null.
        firebaseAnalytics.setCurrentScreen(this, fragment.getClass().getSimpleName(), null);
    }

    @Override
    public void onBackPressed() {
        // Back is offered to fragmentHandler first; default activity handling runs only when it
        // returns false.
        if (!fragmentHandler.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before inflation so the inflated layout uses
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        app.inject.AndroidInjection.inject(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainViewModel = viewModelFactory.create(PlaybackViewModel.class);
        fragmentHandler = FragmentHandler.findInManager(getSupportFragmentManager(), binding.container);
        // The check avoids adding a second MainFragment when the handler already holds a fragment,
        // for example after the activity is recreated.
        if(!fragmentHandler.hasCurrentFragment()) {
            fragmentHandler.showFragment(MainFragment.newInstance());
        }

        if(savedInstanceState == null) {
            // The launch intent goes to onNewIntent only on a fresh start, so recreation does not
            // handle it again.
            onNewIntent(getIntent());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; MEDIA_STOP and MEDIA_PAUSE both pause, and any other
        // key goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                mainViewModel.togglePlayPause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                mainViewModel.play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                mainViewModel.pause();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushPlaybackError(OnPushPlaybackError event){
        // The sticky copy is removed so later sticky subscribers do not receive and log the same
        // error again.
        EventBus.getDefault().removeStickyEvent(event);
        trackPlaybackError(event.getChannelID(), event.getEnigmaError(), event.isPlaybackError());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration and unregistration are guarded by the same isRegistered check, so onStart
        // and onStop stay paired.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
