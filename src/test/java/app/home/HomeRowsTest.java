package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.guide.MoreFragment;
import app.model.ChannelItem;
import app.tvguide.PageRowItem;
import backend.BackendServer;
import com.soldetor.sportstribaltv.api.model.ChannelAssetNowNext;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.sportstribal.androidtv.prod.R;
import host.AppHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Home tab's rows, their cards and the More page, against the local server's home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeRowsTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        controller = AppHost.launch();
        activity = controller.get();
        AppHost.signIn(activity, "anna", "tribal123");
        AppHost.run(Duration.ofSeconds(4));
        keys("down");  // the window's first key: focus lands on the Home tab, which shows the rows
        AppHost.run(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();  // its fragments leave the app-wide event bus
        server.stop();
    }

    private void keys(String... names) {
        for (String name : names) {
            AppHost.play(activity, name);
        }
    }

    private ListRow row(int position) {
        return (ListRow) AppHost.find(activity, HomeBrowseFragment.class).getAdapter().get(position);
    }

    private static List<String> channelIds(ObjectAdapter items) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            ids.add(item instanceof ChannelNowNext ? ((ChannelNowNext) item).channel.ID
                    : item instanceof PageRowItem ? "more" : item.getClass().getSimpleName());
        }
        return ids;
    }

    private View focused() {
        return activity.getWindow().getDecorView().findFocus();
    }

    @Test
    public void theHomeTabShowsTheWatchingRowAndOneRowPerHomePageRow() {
        assertEquals(4, AppHost.find(activity, HomeBrowseFragment.class).getAdapter().size());
        ObjectAdapter watching = row(0).getAdapter();
        assertEquals(1, watching.size());
        assertEquals("ch1", ((ChannelItem) watching.get(0)).channel.ID);
        assertEquals("LIVE NOW", row(1).getHeaderItem().getName());
        assertEquals("OUR CHANNELS", row(2).getHeaderItem().getName());
        assertEquals("HIGHLIGHTS", row(3).getHeaderItem().getName());
        // The visible TV channels, with the programme on now.
        assertEquals(List.of("ch1", "ch2", "ch3", "ch4", "ch6"), channelIds(row(1).getAdapter()));
        assertFalse(((ChannelNowNext) row(1).getAdapter().get(0)).nowNext.isEmpty());

        keys("down", "down", "down", "down");  // the lower rows load as they come into view

        // The list's assets joined to their channels; 11 highlights show 10 and the "more" tile.
        assertEquals(List.of("ch1", "ch2", "ch3", "ch6"), channelIds(row(2).getAdapter()));
        assertTrue(row(2).getAdapter().get(0) instanceof ChannelAssetNowNext);
        List<String> highlights = channelIds(row(3).getAdapter());
        assertEquals(11, highlights.size());
        assertEquals("more", highlights.get(10));
        assertEquals("Highlights", ((PageRowItem) row(3).getAdapter().get(10)).getPageRow().getTitle());
    }

    @Test
    public void selectingACardPlaysThatCardsChannel() {
        keys("down", "down", "right", "enter");  // the watching row, then Live now: ch1, ch2
        AppHost.run(Duration.ofSeconds(2));

        assertEquals("ch2", PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_LAST_PLAYED", null));
        assertNull(activity.findViewById(R.id.home_tab));  // the player, without the home screen
    }

    @Test
    public void leavingTheAppAndComingBackKeepsOneChannelInTheWatchingRow() {
        controller.pause().stop();
        controller.start().resume();
        AppHost.run(Duration.ofSeconds(1));

        ObjectAdapter watching = row(0).getAdapter();
        assertEquals(1, watching.size());
        assertEquals("ch1", ((ChannelItem) watching.get(0)).channel.ID);
    }

    @Test
    public void theMoreTileOpensTheRowsGridAndBackReturnsToTheTile() {
        keys("down", "down", "down", "down");
        for (int i = 0; i < 10; i++) {
            keys("right");
        }
        View moreTile = focused();
        keys("enter");
        AppHost.run(Duration.ofSeconds(1));

        MoreFragment more = AppHost.find(activity, MoreFragment.class);
        assertNotNull(more);
        assertTrue(AppHost.texts(activity).contains("Highlights"));
        app.guide.GuideFragment grid = AppHost.find(activity, app.guide.GuideFragment.class);
        assertEquals(11, grid.getAdapter().size());

        keys("back");
        assertNull(AppHost.find(activity, MoreFragment.class));
        assertSame(moreTile, focused());

        keys("enter", "right", "enter");  // the grid again: its second card, a highlight on ch6
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("ch6", PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_LAST_PLAYED", null));
    }
}
