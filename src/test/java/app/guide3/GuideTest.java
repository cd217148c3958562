/*
 * Robolectric tests that start the app against a local backend, sign in and reach the guide tab
 * with key presses. They then check the grid and list guides through their views, their adapters
 * and the shared selection view model. setUp starts a server for each test; tearDown stops it,
 * after first destroying the activity if the test opened the app. Helpers read the details panel's
 * texts, take the grid's EpgData from the guide view by reflection, and wait on conditions for up
 * to ten seconds. The list variant is chosen by writing the guide type preference before the app
 * starts.
 */
package app.guide3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.ProgramTitleFormatter;
import app.ui.details.DetailsFragment;
import backend.BackendServer;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.sportstribal.androidtv.prod.R;
import epg.Channel;
import epg.EpgData;
import epg.ProgramEvent;
import host.AppHost;
import host.TvResources;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;
import org.threeten.bp.ZonedDateTime;

/** The TV guide tab against the local server, driven by keys from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", shadows = TvResources.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuideTest {
    /** anna's channels in stubs/data/channels.json, in their order. */
    private static final List<String> CHANNELS = Arrays.asList("Arena One", "Arena Two", "Courtside", "Fight Night Premium", "Motor TV");

    private BackendServer server;
    /**
     * Set only by openGuide, so they stay null in a test that never opens the guide, which
     * tearDown checks.
     */
    private ActivityController<MainActivity> app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    /** Ends the activity as leaving the app does (its screens leave the event bus, one for all tests). */
    @After
    public void tearDown() {
        if (app != null) {
            // The activity is paused, stopped and destroyed in that order, and the app runs one
            // more second before the server is stopped.
            app.pause().stop().destroy();
            AppHost.run(Duration.ofSeconds(1));
        }
        server.stop();
    }

    /** Starts the app, signs in (the home tab takes focus) and goes right to the TV guide tab. */
    private void openGuide() {
        app = AppHost.launch();
        activity = app.get();
        AppHost.signIn(activity, "anna", "tribal123");
        // Four seconds for sign-in and the home screen to load before any key is sent.
        AppHost.run(Duration.ofSeconds(4));
        // Entries such as wait:4 are passed to AppHost.play in the same way as key names.
        key("right", "right", "wait:4");
    }

    private void key(String... keys) {
        for (String key : keys) {
            AppHost.play(activity, key);
        }
    }

    /** As openGuide, with the list chosen as the guide type. */
    private void openListGuide() {
        // commit, not apply, writes the preference synchronously, so it is stored before the app
        // starts and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("PREF_KEY_GUIDE_TYPE", 1).commit();
        openGuide();
    }

    private app.guide5.ChannelGuideAdapter listAdapter() {
        // Only valid while the list guide is shown; with the grid on screen the cast fails.
        return (app.guide5.ChannelGuideAdapter) ((RecyclerView) activity.findViewById(R.id.guide)).getAdapter();
    }

    /** Lets the app run until the check holds or ten seconds are gone (the machine may be slow). */
    private void until(BooleanSupplier check) {
        AppHost.runUntil(check, Duration.ofSeconds(10));
    }

    /** A text of the guide's details panel. */
    private String panel(int id) {
        // The panel is found as the date button's parent, so ids are looked up inside the guide
        // panel and not in the whole window.
        View guide = (View) activity.findViewById(R.id.date_button).getParent();
        return ((TextView) guide.findViewById(id)).getText().toString();
    }

    private EpgData grid() {
        // Reads the guide view's private epgData field by reflection, so this name must match the
        // field.
        return ReflectionHelpers.getField(activity.findViewById(R.id.guide), "epgData");
    }

    /**
     * Returns the first event live at the current time, or null when none is.
     */
    private ProgramEvent liveEvent(Channel channel) {
        for (ProgramEvent event : channel.getEvents()) {
            if (event.isLive()) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void theGridShowsEveryChannelWithTodaysProgrammesAndTheSelectedOneInThePanel() {
        openGuide();

        EpgData data = grid();
        List<String> names = new ArrayList<>();
        for (Channel channel : data.getChannels()) {
            names.add(channel.getName());
            // Every channel must have a live event with a title; the channel's name serves as the
            // failure message.
            assertNotNull(channel.getName(), liveEvent(channel).getTitle());
        }
        assertEquals(CHANNELS, names);
        // the playing channel's live programme is selected
        String live = liveEvent(data.getChannel(0)).getTitle();
        // Waits until the panel shows the first row's live title before asserting.
        until(() -> panel(R.id.program_title).equals(live));
        assertEquals(liveEvent(data.getChannel(0)).getTitle(), panel(R.id.program_title));
        // The details text starts with the channel name, a comma and today's long date as
        // ProgramTitleFormatter formats it.
        assertTrue(panel(R.id.program_details).startsWith("Arena One, " + ProgramTitleFormatter.formatLongDate(ZonedDateTime.now())));
    }

    @Test
    public void rightMovesToTheNextProgrammeAndDownToTheNextChannel() {
        openGuide();
        // down moves focus from the tabs into the grid, onto the first channel's live event.
        key("down");
        ProgramEvent next = liveEvent(grid().getChannel(0)).getNext();

        key("right");
        // right selects the event after the live one in the same row, found through its next link.
        until(() -> panel(R.id.program_title).equals(next.getTitle()));
        assertEquals(next.getTitle(), panel(R.id.program_title));

        key("down");
        // down then moves to the second channel, seen in the channel name that starts the details
        // text.
        until(() -> panel(R.id.program_details).startsWith("Arena Two, "));
        assertTrue(panel(R.id.program_details), panel(R.id.program_details).startsWith("Arena Two, "));
    }

    @Test
    public void pickingTomorrowMovesTheGuideThereAndClosesThePicker() {
        openGuide();
        // down into the grid, back to the date button, then centre to open the date picker.
        key("down", "back", "center");
        // the picker opens on the guide's day
        TextView focused = (TextView) activity.getWindow().getDecorView().findFocus().findViewById(R.id.day_text);
        // The focused entry is taken from the window's current focus; its day_text child holds the
        // day label.
        assertTrue(focused.getText().toString(), focused.getText().toString().endsWith("(Today)"));

        // down to the next day and centre picks it; the picker's list is then gone from the
        // window.
        key("down", "center");
        assertNull(activity.findViewById(R.id.date_list_recyclerview));
        String tomorrow = ProgramTitleFormatter.formatLongDate(ZonedDateTime.now().plusDays(1));
        until(() -> panel(R.id.program_details).contains(tomorrow));
        // The date button shows the chosen day upper-cased.
        assertEquals(tomorrow.toUpperCase(), panel(R.id.date_button));
        // The selection stays on the first channel, now at a time on the next day.
        assertTrue(panel(R.id.program_details), panel(R.id.program_details).startsWith("Arena One, " + tomorrow + " "));
    }

    @Test
    public void theListShowsTheChannelsWithTheirProgrammesAndMovesBetweenThem() {
        // Same preference write as in openListGuide, done inline.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("PREF_KEY_GUIDE_TYPE", 1).commit();
        openGuide();
        app.guide5.ChannelGuideAdapter adapter = (app.guide5.ChannelGuideAdapter) ((RecyclerView) activity.findViewById(R.id.guide)).getAdapter();
        List<String> names = new ArrayList<>();
        // The list adapter holds the library's channel model rather than epg.Channel, but the
        // names must come in the same order as in the grid.
        for (com.soldetor.ott.android.library.main.model.channel.Channel channel : adapter.getChannels()) {
            names.add(channel.getName());
        }
        assertEquals(CHANNELS, names);
        // the first channel's programme now is selected: in the panel, in its list and in the highlight
        until(() -> panel(R.id.program_details).startsWith("Arena One, "));
        assertTrue(panel(R.id.program_details), panel(R.id.program_details).startsWith("Arena One, " + ProgramTitleFormatter.formatLongDate(ZonedDateTime.now())));
        assertTrue(Collections.frequency(AppHost.texts(activity), panel(R.id.program_title)) >= 3);

        // down twice and right reach the second channel's programmes in the list.
        key("down", "down", "right");
        until(() -> panel(R.id.program_details).startsWith("Arena Two, "));
        assertTrue(panel(R.id.program_details), panel(R.id.program_details).startsWith("Arena Two, "));
    }

    @Test
    public void theSelectorOpenedFromSettingsSwitchesTheGuideToTheListAndTheChoiceIsKept() {
        openGuide();
        // Settings tab, its guide type entry, then "List view" in the selector, and back to the guide
        key("right", "wait:1", "down", "center", "wait:1", "down", "center", "wait:1", "up", "left", "wait:3");

        // The list guide's fragment has replaced the grid's, and 1 is stored under the same key
        // that openListGuide writes.
        assertNotNull(AppHost.find(activity, app.guide5.GuideFragment.class));
        assertNull(AppHost.find(activity, com.soldetor.sportstribaltv.guide.grid.GridGuideFragment.class));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_GUIDE_TYPE", 0));
    }

    @Test
    public void okOnAProgrammeOpensItsDetails() {
        openGuide();
        key("down");
        // Waits for a selected programme before pressing centre.
        until(() -> !panel(R.id.program_title).isEmpty());
        key("center");
        // Waits until the details fragment exists and its title text is filled in.
        until(() -> AppHost.find(activity, DetailsFragment.class) != null && !((TextView) AppHost.find(activity, DetailsFragment.class).getView().findViewById(R.id.program_title)).getText().toString().isEmpty());

        DetailsFragment details = AppHost.find(activity, DetailsFragment.class);
        assertNotNull(details);
        // The details title equals the title the panel shows for the selected programme.
        assertEquals(panel(R.id.program_title), ((TextView) details.getView().findViewById(R.id.program_title)).getText().toString());
    }

    @Test
    public void restartOnAnEndedProgrammesDetailsPlaysItWithTheOverlaysNextColumnClearOfTheWatchingText() {
        openGuide();
        // left from the live event reaches an earlier programme that has ended, and centre opens
        // its details, where focus must reach the restart button.
        key("down", "left", "wait:1", "center");
        until(() -> activity.findViewById(R.id.restart_button) != null && activity.findViewById(R.id.restart_button).hasFocus());
        // centre presses restart, four seconds pass, then enter is sent before the next text is
        // checked.
        key("center", "wait:4", "enter");

        View next = activity.findViewById(R.id.next_text);
        until(next::isShown);
        // The next column's left edge lies to the right of the watching text's right edge, so the
        // two do not overlap.
        assertTrue(next.getLeft() > activity.findViewById(R.id.watching_channel_text).getRight());
    }

    @Test
    public void okOnTheGridSelectsTheProgrammeOnceAndUpPastAChannelWithNothingToSelectScrollsUp() {
        openGuide();
        // back to the date button and down again: the grid has the focus but is not marked focused
        key("down", "back", "down");
        View guide = activity.findViewById(R.id.guide);
        // Records every selection posted around the key press. observeForever needs no lifecycle
        // owner, so the observer is removed by hand below.
        List<ChannelSelectionViewModel.ProgramSelection> opened = new ArrayList<>();
        Observer<ChannelSelectionViewModel.ProgramSelection> observer = opened::add;
        LiveData<ChannelSelectionViewModel.ProgramSelection> selections = new ViewModelProvider((FragmentActivity) activity).get(ChannelSelectionViewModel.class).getSelectionData();
        selections.observeForever(observer);
        // one press of the centre key: its key up comes a moment after its key down
        long down = SystemClock.uptimeMillis();
        // Down and up are sent straight to the guide view with the same down time, so together
        // they form one press, with 100 ms of app time between them.
        guide.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        AppHost.run(Duration.ofMillis(100));
        guide.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        AppHost.run(Duration.ofSeconds(1));
        selections.removeObserver(observer);
        // Exactly one selection: a single press must open the programme only once.
        assertEquals(1, opened.size());
        until(() -> AppHost.find(activity, DetailsFragment.class) != null);
        key("back");

        // the first key puts the grid's focus back on the programme, the second goes to Arena Two
        key("down", "down");
        until(() -> panel(R.id.program_details).startsWith("Arena Two, "));
        assertTrue(panel(R.id.program_details), panel(R.id.program_details).startsWith("Arena Two, "));
        // The scroll position with the second channel selected, compared after moving up.
        int top = guide.getScrollY();
        // Arena One's programmes are not in: it holds only the placeholder the grid starts with
        Channel arenaOne = grid().getChannel(0);
        GuideProgram placeholder = new GuideProgram();
        placeholder.setID("0");
        placeholder.setTitle("");
        placeholder.setStart(ZonedDateTime.now().minusHours(1));
        placeholder.setEnd(ZonedDateTime.now().plusHours(1));
        // Replaces the first channel's events with a single event whose program has ID "0", the
        // shape that GuideAdapter.needsData reports as needing data.
        arenaOne.getEvents().clear();
        arenaOne.addEvent(new ProgramEvent(placeholder, arenaOne, null, null));

        key("up", "wait:1");
        // Moving up must not scroll the grid further down: the scroll position ends at or above
        // where it was.
        assertTrue("scrolled down to " + guide.getScrollY() + " from " + top, guide.getScrollY() <= top);
    }

    @Test
    public void choosingTheGridWhileTheBackgroundExecutorIsBusyStillShowsIt() {
        openListGuide();
        // a long task on the scheduled executor, as a slow fetch there would be
        CountDownLatch busy = new CountDownLatch(1);
        // This task blocks the fragment's scheduled executor until the latch is counted down.
        AppHost.find(activity, GuideFragment.class).executorProvider.scheduledExecutor().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            // Settings tab, its guide type entry, then "Grid view" in the selector, and back to the guide
            key("right", "wait:1", "down", "center", "wait:1", "up", "center", "wait:1", "up", "left", "wait:3");
            // The grid guide must appear even though that executor is blocked.
            until(() -> AppHost.find(activity, com.soldetor.sportstribaltv.guide.grid.GridGuideFragment.class) != null);

            // A default of 1 makes this check fail if the choice was never written.
            assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_GUIDE_TYPE", 1));
            assertNotNull(AppHost.find(activity, com.soldetor.sportstribaltv.guide.grid.GridGuideFragment.class));
        } finally {
            // Released in finally, so the blocked task ends even when an assertion fails.
            busy.countDown();
        }
    }

    @Test
    public void upInTheListRightAfterTheChannelsAreSentAgainDoesNotCrash() {
        openListGuide();
        key("down", "down");
        app.guide5.GuideFragment list = AppHost.find(activity, app.guide5.GuideFragment.class);
        app.guide5.ChannelGuideAdapter adapter = listAdapter();

        // the channels stream sends a fresh list (as after a refresh) and up comes before the next layout
        list.setChannels(new ArrayList<>(adapter.getChannels()));
        key("up", "wait:1");

        // The adapter must still hold all five channels after the up key.
        assertEquals(CHANNELS.size(), adapter.getChannelCount());
    }

    @Test
    public void aProgrammeRowScrolledOffAndBackInTheListStillTakesClicks() {
        openListGuide();
        key("down", "down");
        LinearLayoutManager channels = (LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.guide)).getLayoutManager();
        // The programme list inside the first completely visible channel row.
        RecyclerView programs = channels.findViewByPosition(channels.findFirstCompletelyVisibleItemPosition()).findViewById(R.id.program_list);
        View row = programs.getChildAt(0);
        int position = programs.getChildAdapterPosition(row);

        // a row's height up and down again: the top row leaves the screen and comes back from the recycler's cache
        programs.scrollBy(0, row.getHeight());
        // After scrolling by one row height, no holder is bound at that position, so the row has
        // left the layout.
        assertNull(programs.findViewHolderForAdapterPosition(position));
        programs.scrollBy(0, -row.getHeight());

        // Once scrolled back, the row must have a holder again and must handle the click;
        // performClick returns true only when a click listener ran.
        assertTrue(programs.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    @Test
    public void whileTheAppIsPausedTheGuideAndItsListObserveNothingAndAfterResumingTheyFollowTheKeysAgain() {
        openListGuide();
        LiveData<ChannelSelectionViewModel.ProgramSelection> selections = new ViewModelProvider((FragmentActivity) activity).get(ChannelSelectionViewModel.class).getSelectionData();
        app.guide5.ChannelGuideAdapter adapter = listAdapter();

        // Observers are read while paused and the app is resumed before asserting, so a failing
        // assertion does not leave the activity paused.
        app.pause();
        boolean guideObserves = selections.hasObservers();
        boolean listObserves = adapter.getProgramLiveData().hasObservers() || adapter.getChannelLiveData().hasObservers();
        app.resume();
        assertFalse("the guide kept its observers while paused", guideObserves);
        assertFalse("the list guide kept its observers while paused", listObserves);

        // After resuming, the list must still follow the keys to the second channel.
        key("wait:1", "down", "down", "right");
        until(() -> panel(R.id.program_details).startsWith("Arena Two, "));
        assertTrue(panel(R.id.program_details), panel(R.id.program_details).startsWith("Arena Two, "));
    }
}
