/*
 * Robolectric tests of the Home tab. Each test starts the local backend, launches the app, signs
 * in and sends one down key so the Home tab shows its rows; afterwards the activity and the server
 * are stopped. Helpers read a row's adapter from the browse fragment, turn row items into channel
 * IDs, reach a card's view holder, and read by reflection the model Glide was last asked to load
 * into an image view. The tests check the rows' contents, which channel a selected card plays, the
 * More page, and presenters rebound with altered items.
 */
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;

import app.channels.ChannelAdapter;
import app.channels.ChannelViewHolder;
import app.channels.ChannelsFragment;
import app.channels.ChannelsFragmentMembersInjector;
import app.guide.ChannelNowNextPresenter;
import app.guide.MoreFragment;
import app.guide2.EpgRowPresenter;
import app.model.ChannelItem;
import app.tvguide.ChannelPresenter;
import app.tvguide.PageRowItem;
import backend.BackendServer;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.ChannelAssetNowNext;
import com.soldetor.sportstribaltv.api.model.PageRow;
import com.soldetor.sportstribaltv.api.model.PageRowType;
import com.soldetor.sportstribaltv.api.model.Vod;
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
import org.robolectric.util.ReflectionHelpers;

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
        // Four seconds for sign-in and the home page to load.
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
        // Positions count the watching row first, so the home page's rows start at 1.
        return (ListRow) AppHost.find(activity, HomeBrowseFragment.class).getAdapter().get(position);
    }

    private static List<String> channelIds(ObjectAdapter items) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Channel cards give their channel ID, the tile that opens a row's page gives "more",
            // and anything else gives its class's simple name, so an unexpected item shows up in a
            // failure message.
            ids.add(item instanceof ChannelNowNext ? ((ChannelNowNext) item).channel.ID
                    : item instanceof PageRowItem ? "more" : item.getClass().getSimpleName());
        }
        return ids;
    }

    /** The presenter's holder of a card shown in a home row. */
    private ItemBridgeAdapter.ViewHolder card(int row, int position) {
        ListRowPresenter.ViewHolder rowView = (ListRowPresenter.ViewHolder) AppHost.find(activity, HomeBrowseFragment.class).getRowViewHolder(row);
        // Null when the card at that position is not laid out.
        return (ItemBridgeAdapter.ViewHolder) rowView.getGridView().findViewHolderForAdapterPosition(position);
    }

    /** What Glide was last asked to load into the view (it keeps its request on the view). */
    private static Object imageLoaded(ImageView view) {
        // model is a private field of Glide's request, read by reflection, so this helper depends
        // on that field's name.
        return ReflectionHelpers.getField(new DrawableImageViewTarget(view).getRequest(), "model");
    }

    private View focused() {
        return activity.getWindow().getDecorView().findFocus();
    }

    @Test
    public void theHomeTabShowsTheWatchingRowAndOneRowPerHomePageRow() {
        // Four rows: the watching row, Live now, Our channels and Highlights.
        assertEquals(4, AppHost.find(activity, HomeBrowseFragment.class).getAdapter().size());
        ObjectAdapter watching = row(0).getAdapter();
        assertEquals(1, watching.size());
        // The watching row holds one card, for the playing channel, ch1.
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
        // The tile carries the page row it opens, checked here by its title.
        assertEquals("Highlights", ((PageRowItem) row(3).getAdapter().get(10)).getPageRow().getTitle());
    }

    @Test
    public void selectingACardPlaysThatCardsChannel() {
        keys("down", "down", "right", "enter");  // the watching row, then Live now: ch1, ch2
        AppHost.run(Duration.ofSeconds(2));

        // The last-played preference records the channel the selected card chose.
        assertEquals("ch2", PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_LAST_PLAYED", null));
        assertNull(activity.findViewById(R.id.home_tab));  // the player, without the home screen
    }

    @Test
    public void leavingTheAppAndComingBackKeepsOneChannelInTheWatchingRow() {
        // Stopped and started again without being destroyed; the watching row must still hold one
        // card and not a second copy of ch1.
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
        // Ten right presses move from the first highlight to the tile at index 10.
        for (int i = 0; i < 10; i++) {
            keys("right");
        }
        // Kept so the test can check that back returns focus to this same view.
        View moreTile = focused();
        keys("enter");
        AppHost.run(Duration.ofSeconds(1));

        MoreFragment more = AppHost.find(activity, MoreFragment.class);
        assertNotNull(more);
        assertTrue(AppHost.texts(activity).contains("Highlights"));
        app.guide.GuideFragment grid = AppHost.find(activity, app.guide.GuideFragment.class);
        // The page's grid holds all eleven highlights, where the home row showed ten plus the
        // tile.
        assertEquals(11, grid.getAdapter().size());

        keys("back");
        assertNull(AppHost.find(activity, MoreFragment.class));
        // assertSame: the very same tile view must get focus back, not an equal one.
        assertSame(moreTile, focused());

        keys("enter", "right", "enter");  // the grid again: its second card, a highlight on ch6
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("ch6", PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_LAST_PLAYED", null));
    }

    @Test
    public void aPageRowOfATypeTheHomeTabDoesNotShowLeavesTheOtherRowsTheirOwnContent() {
        // Rows given as the Home tab gives the home page's rows (here with one of another type
        // between Live now and Our channels), then loaded as they come into view.
        HomeBrowseFragment rows = HomeBrowseFragment.newInstance();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, rows).commitNow();
        rows.setPageRows(List.of(
                new PageRow(PageRowType.NOWLIVE, "Live now", 10, true, new Vod("svc-live", null, "channels")),
                new PageRow(null, "Offers", 10, false, null),
                new PageRow(PageRowType.VOD, "Our channels", 10, false, new Vod("svc-live", null, "channels")),
                new PageRow(PageRowType.VOD, "Highlights", 10, true, new Vod("svc-vod", null, "highlights"))));
        AppHost.run(Duration.ofSeconds(1));
        // Adapter positions 1 to 3, every row but the watching one, are loaded as if they had
        // scrolled into view.
        for (int i = 1; i < 4; i++) {
            rows.loadRowIfNeeded(i);
        }
        AppHost.run(Duration.ofSeconds(2));

        ObjectAdapter shown = rows.getAdapter();
        assertEquals(4, shown.size());  // the watching row, then the three rows of known types
        // Each kept row got its own data: the Live now channels, the Our channels assets and the
        // eleven highlights, none shifted onto a neighbouring row.
        assertEquals(List.of("ch1", "ch2", "ch3", "ch4", "ch6"), channelIds(((ListRow) shown.get(1)).getAdapter()));
        assertEquals(List.of("ch1", "ch2", "ch3", "ch6"), channelIds(((ListRow) shown.get(2)).getAdapter()));
        assertEquals(11, ((ListRow) shown.get(3)).getAdapter().size());
    }

    @Test
    public void theWatchingCardReboundToAChannelWithNothingUpNextShowsNoNextTimes() {
        HomeBrowseFragment home = AppHost.find(activity, HomeBrowseFragment.class);
        ItemBridgeAdapter.ViewHolder watching = card(0, 0);
        EpgRowPresenter.ViewHolder holder = (EpgRowPresenter.ViewHolder) watching.getViewHolder();
        assertFalse(holder.content.binding.nextProgramDetails.getText().toString().isEmpty());  // ch1's next programme

        // The second Live now card, which is ch2.
        ChannelNowNext arenaTwo = (ChannelNowNext) row(1).getAdapter().get(1);
        ChannelItem onlyNow = new ChannelItem();
        onlyNow.channel = arenaTwo.channel;
        // Only ch2's live programme is given, so the item has nothing after it.
        onlyNow.nowNext.add(home.guideMapper.findLiveProgram(arenaTwo.nowNext));
        // Bound again as the row does when it reuses the card.
        watching.getPresenter().onBindViewHolder(holder, onlyNow);

        // The next title falls back to the no-guide-information text and the next details are
        // cleared instead of keeping ch1's.
        assertEquals(activity.getString(R.string.no_guide_information), holder.content.binding.nextProgramTitle.getText().toString());
        assertEquals("", holder.content.binding.nextProgramDetails.getText().toString());
    }

    @Test
    public void aLiveNowCardReboundToAProgrammeWithoutImagesShowsItsChannelsImage() {
        HomeBrowseFragment home = AppHost.find(activity, HomeBrowseFragment.class);
        ItemBridgeAdapter.ViewHolder first = card(1, 0);
        ChannelPresenter.ChannelViewHolder holder = (ChannelPresenter.ChannelViewHolder) first.getViewHolder();
        // Images are served by the local server on its port; ch1's card first shows the tile-ch1
        // image.
        String images = "http://127.0.0.1:" + server.port() + "/images/";
        assertEquals(images + "tile-ch1.png", imageLoaded(holder.rowView.binding.programImage));

        ChannelNowNext arenaTwo = (ChannelNowNext) row(1).getAdapter().get(1);
        GuideProgram live = home.guideMapper.findLiveProgram(arenaTwo.nowNext);
        // A copy of the live programme with only its title and times, so it carries no images.
        GuideProgram withoutImages = new GuideProgram();
        withoutImages.title = live.title;
        withoutImages.start = live.start;
        withoutImages.end = live.end;
        // Bound again as the row does when it reuses the card.
        first.getPresenter().onBindViewHolder(holder, new ChannelNowNext(arenaTwo.channel, List.of(withoutImages)));

        // The card falls back to ch2's channel image and shows the copied title.
        assertEquals(images + "tile-ch2.png", imageLoaded(holder.rowView.binding.programImage));
        assertEquals(live.title, holder.rowView.binding.programTitle.getText().toString());
    }

    @Test
    public void aNowNextCardShowsAnItemWithoutAChannel() {
        // Built as the More page builds the cards of a Live now row.
        HomeBrowseFragment home = AppHost.find(activity, HomeBrowseFragment.class);
        ChannelNowNextPresenter presenter = new ChannelNowNextPresenter(home.guideMapper, home.repository);
        ChannelNowNextPresenter.ChannelViewHolder holder =
                (ChannelNowNextPresenter.ChannelViewHolder) presenter.onCreateViewHolder(new FrameLayout(activity));
        GuideProgram live = home.guideMapper.findLiveProgram(((ChannelNowNext) row(1).getAdapter().get(0)).nowNext);

        // With a null channel, the live programme's title is still shown.
        presenter.onBindViewHolder(holder, new ChannelNowNext(null, List.of(live)));
        assertEquals(live.title, holder.card.binding.programTitle.getText().toString());

        // With both channel and programmes null, the title is empty and the details show the
        // no-guide-information text.
        presenter.onBindViewHolder(holder, new ChannelNowNext(null, null));
        assertEquals("", holder.card.binding.programTitle.getText().toString());
        assertEquals(activity.getString(R.string.no_guide_information), holder.card.binding.programDetails.getText().toString());
    }

    @Test
    public void clickingAChannelInTheChannelListClosesTheList() {
        // The list with its adapter given as its members injector gives it.
        ChannelsFragment list = new ChannelsFragment();
        ChannelAdapter adapter = new ChannelAdapter(AppHost.find(activity, HomeBrowseFragment.class).repository);
        ChannelsFragmentMembersInjector.injectAdapter(list, adapter);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // One channel: the one from the second Live now card.
        adapter.setItems(List.of(((ChannelNowNext) row(1).getAdapter().get(1)).channel));
        // The holder is created and bound by hand, with the fragment's view as its parent.
        ChannelViewHolder item = adapter.onCreateViewHolder((FrameLayout) list.getView(), 0);
        adapter.onBindViewHolder(item, 0);

        item.itemView.performClick();
        AppHost.run(Duration.ofSeconds(1));

        // Clicking the channel removes the list fragment.
        assertFalse(list.isAdded());
    }
}
