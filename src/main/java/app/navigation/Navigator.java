/*
 * Forwards navigation requests to the one attached MainScreen; each public method calls one screen
 * method after a null check. There is no queue, so a request made before attach or after a null
 * attach is lost. Several methods are aliases, so different callers reach the same screen action.
 */
package app.navigation;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.PageRow;

import org.threeten.bp.ZonedDateTime;

/**
 * App-wide navigation: screens ask for a destination and the Navigator tells the attached
 * MainScreen what to show. One instance for the whole app; MainFragment attaches itself when its
 * view is created. Requests made while no screen is attached are dropped.
 */
public class Navigator {

    /**
     * Null until attach; this is the only state, and every request reads it.
     */
    private MainScreen screen;

    public Navigator() {
    }

    public void attach(MainScreen screen) {
        // Replaces any earlier screen; passing null detaches it, and later requests are dropped.
        this.screen = screen;
    }

    /** The user session is valid: ask for consent, then start the player and home. */
    public void startConsentFlow() {
        if (screen != null) {
            screen.startConsentFlow();
        }
    }

    /** Details of a program (TV guide). */
    public void openProgram(Channel channel, GuideProgram program) {
        if (screen != null) {
            // Program details are closed again through goBack.
            screen.showProgramDetails(channel, program);
        }
    }

    /** Closes the program details (back on the details screen). */
    public void goBack() {
        if (screen != null) {
            screen.closeDetails();
        }
    }

    public void openDatePicker(ZonedDateTime date) {
        if (screen != null) {
            screen.showDatePicker(date);
        }
    }

    public void openRecordOptions(String channelId, String programId, String seriesId) {
        if (screen != null) {
            screen.showRecordDialog(channelId, programId, seriesId);
        }
    }

    /** Playback has been started from the details screen: leave the menus for the player. */
    public void openPlayer() {
        if (screen != null) {
            // Asks the screen to play nothing; it only clears the overlay and content stacks so
            // focus reaches the player.
            screen.resetFocusability();
        }
    }

    /** Plays the channel's live stream and goes to the player. */
    public void openChannel(Channel channel, GuideProgram program) {
        // A null channel is dropped as well, and only its ID reaches the screen; for example, a
        // channel with ID c1 becomes playChannel("c1").
        if (screen != null && channel != null) {
            screen.playChannel(channel.ID);
        }
    }

    public void playProgram(Channel channel, GuideProgram program) {
        // Takes the same path as openChannel, including the null-channel check.
        openChannel(channel, program);
    }

    /** Banner: the asset ID names the channel to play. */
    public void openAsset(String assetId) {
        // The asset ID is passed on unchanged as a channel id; a null id is dropped.
        if (screen != null && assetId != null) {
            screen.playChannel(assetId);
        }
    }

    /** Leaves the home content for the already playing player. */
    public void goToPlayer(boolean controlsVisible) {
        if (screen != null) {
            screen.hideMainContent(controlsVisible);
        }
    }

    public void setOverlayVisible(boolean controlsVisible) {
        // Alias of goToPlayer: both hide the home content and pass controlsVisible through.
        goToPlayer(controlsVisible);
    }

    public void openPageRow(PageRow pageRow) {
        if (screen != null) {
            // Shows the more page for the row; navigateBack is its counterpart.
            screen.showMoreRow(pageRow);
        }
    }

    /** Closes the "more" page. */
    public void navigateBack() {
        if (screen != null) {
            screen.hideMoreRow();
        }
    }

    /** Settings: the web page of each of these, with the URL the server's config gives. */
    public void openSubscribe() {
        if (screen != null) {
            screen.openSubscribe();
        }
    }

    public void openHelp() {
        if (screen != null) {
            screen.openHelp();
        }
    }

    public void openPrivacy() {
        if (screen != null) {
            screen.openPrivacy();
        }
    }

    public void openTerms() {
        if (screen != null) {
            screen.openTerms();
        }
    }

    /** Settings: the consent SDK's privacy preferences. */
    public void showPreferenceCenter() {
        if (screen != null) {
            screen.showPreferenceCenter();
        }
    }
}
