// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.exoplayerintegration;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.redbeemedia.enigma.core.player.IPlayerImplementation;

/**
 * The ExoPlayer technology an EnigmaPlayer drives, shown in the attached view. The stand-in decodes
 * no media, so the view stays empty.
 */
public class ExoPlayerTech implements IPlayerImplementation {
    private View view;

    /**
     * Both arguments are ignored in this stub, whereas the SDK's ExoPlayerTech uses the context to
     * build the ExoPlayer it drives.
     */
    public ExoPlayerTech(Context context, String appName) {
    }

    public void attachView(View view) {
        this.view = view;
    }

    public void hideController() {
        if (view instanceof PlayerView) {
            ((PlayerView) view).hideController();
        }
    }

    public void release() {
        view = null;
    }
}
