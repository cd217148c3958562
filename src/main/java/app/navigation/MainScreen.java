/*
 * Screen-side callbacks that the Navigator invokes, one method per kind of request, and only while
 * this screen is attached to it.
 */
package app.navigation;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.PageRow;

import org.threeten.bp.ZonedDateTime;

/**
 * The root screen the Navigator drives (MainFragment): content, player and overlay containers.
 */
public interface MainScreen {

    void startConsentFlow();

    void showProgramDetails(Channel channel, GuideProgram program);

    void closeDetails();

    void showMoreRow(PageRow pageRow);

    void hideMoreRow();

    void showDatePicker(ZonedDateTime date);

    void showRecordDialog(String channelId, String programId, String seriesId);

    /**
     * Takes an id that the Navigator forwards either from a channel or from a banner's asset ID.
     */
    void playChannel(String channelId);

    /** Hides the home content and gives focus to the player, with or without its controls. */
    void hideMainContent(boolean controlsVisible);

    /** Drops the overlay and content stacks at once and lets focus into the player. */
    void resetFocusability();

    /**
     * The four web-page entries take no argument, so the implementation picks the URL for each.
     */
    void openSubscribe();

    void openTerms();

    void openPrivacy();

    void openHelp();

    void showPreferenceCenter();

    boolean isReady();
}
