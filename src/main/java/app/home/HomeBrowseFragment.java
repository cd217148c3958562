package app.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.g_2;
import androidx.leanback.widget.j0_2;
import androidx.leanback.widget.o0_2;
import androidx.leanback.widget.o_2;
import androidx.leanback.widget.r0_2;
import androidx.leanback.widget.w_2;
import androidx.leanback.widget.x_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.u_2;

import app.adapters.RowContentAdapter;
import app.channels.ChannelItem;
import app.common.ChannelResult;
import app.data.AppRepository;
import app.events.DataChangeEvent;
import app.executors.ExecutorProvider;
import app.guide2.EpgRowPresenter;
import app.guide2.ProgramListener;
import app.guide2.ProgramView;
import app.navigation.NavigationItemView;
import app.navigation.Navigator;
import app.playback.PlaybackController;
import app.player.PlayerState;
import app.recordings.ChannelRepository;
import app.recordings.GuideRepository;
import app.tv.ProgramStatusResolver;
import app.tvguide.AssetPresenter;
import app.tvguide.ChannelGuideViewModel;
import app.tvguide.ChannelPresenter;
import app.tvguide.GridItemView;
import app.tvguide.IndexHolder;
import app.tvguide.PageRowItem;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.sportstribaltv.api.model.Banner;
import com.soldetor.sportstribaltv.api.model.ChannelAsset;
import com.soldetor.sportstribaltv.api.model.PageRow;
import com.soldetor.sportstribaltv.api.model.PageRowType;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.soldetor.sportstribaltv.model.event.OnBlurBackgroundEvent;
import com.soldetor.sportstribaltv.model.event.OnShowNavBarEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen of browse rows: a channel row first, then one row per VOD or NOWLIVE page row. Row
 * content loads lazily as rows come into view.
 */
public class HomeBrowseFragment extends g_2 implements ProgramListener, FocusedViewListener, w9.g_2 {

    private RowContentAdapter mainAdapter;
    private RowContentAdapter assetsAdapter;
    private RowContentAdapter bannerAdapter;
    private w_2 channelRow;
    private o_2 defaultHeader;

    private View focusedView;
    /**
     * 5000 ms, so the overlay hides 5 seconds after the last (re)post of hideBlurRunnable.
     */
    private final long hideDelayMillis = 5000;

    private List<PageRow> pageRows = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();
    private PlayerState playerState = PlayerState.UNKNOWN;

    /**
     * One adapter per added row, appended in the order the posted addVodRow/addNowLiveRow tasks
     * run. loadVodRowItems and loadNowLiveRowItems look adapters up by page-row index, so the two
     * orders must match.
     */
    ArrayList<RowContentAdapter> rowAdapters = new ArrayList<>();
    /**
     * Injected fields are package-private so HomeFragmentInjector, in the same package, can assign
     * them.
     */
    @Inject
    e0_2.b_2 viewModelFactory;
    @Inject
    Navigator navigator;
    @Inject
    PlaybackController playbackController;
    @Inject
    ChannelRepository authManager;
    @Inject
    EpgRowPresenter channelPresenter;
    @Inject
    GuideRepository settingsManager;
    @Inject
    w9.e_2<Object> backgroundController;
    @Inject
    ExecutorProvider appExecutors;
    @Inject
    AppRepository repository;
    @Inject
    ProgramStatusResolver guideMapper;
    /**
     * Page-row indexes whose content was already requested. An index is requested at most once per
     * fragment instance.
     */
    ArrayList<Integer> requestedRows = new ArrayList<>();

    /* Set once the banners have been refreshed after scrolling past the last row */
    private boolean loadingMore = false;

    public View selectedView = null;
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable hideBlurRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears every other pending post of this runnable, so repeated postDelayed calls
            // collapse into a single hide.
            handler.removeCallbacks(hideBlurRunnable);
            playbackController.setOverlayVisible(false);
            return;
        }
    };

    /**
     * Dispatches on the clicked item's type. Items of any other type are ignored.
     */
    private final class ItemClickListener implements androidx.leanback.widget.e0_2 {
        @Override
        public void a(j0_2.a_2 itemViewHolder, Object o, r0_2.b_2 rowViewHolder, o0_2 row) {
            if (o instanceof Asset) {
                // An Asset's ID is treated as a channel ID here.
                final String channelId = ((Asset) o).ID;
                showChannelProgram(channelId);
            } else if (o instanceof ChannelAsset) {
                showChannelProgram(((ChannelAsset) o).channel.ID);
            }else if (o instanceof ChannelNowNext) {
                GuideProgram guideProgram = guideMapper.findLiveProgram(((ChannelNowNext) o).nowNext);
                playbackController.playProgram(((ChannelNowNext) o).channel, guideProgram);
            }else if (o instanceof PageRowItem) {
                playbackController.openPageRow(((PageRowItem) o).getPageRow());
            }else if(o instanceof Banner){
                playbackController.openAsset(((Banner) o).getVod().getAssetID());
            }
        }
    }

    private void setupAdapters() {
        x_2 selector = new x_2(0, false);
        selector.Y(false);

        selector.E(false);

        // On the first call the channel row becomes the first entry of mainAdapter. Page rows from
        // setPageRows are appended after it.
        mainAdapter = new RowContentAdapter(selector);
        F2(mainAdapter);


        y2().f(0, y2().l());

        channelPresenter.setListener(this);
        channelPresenter.setChannelListener(this);

        // Create the channel row's adapter only once
        if (assetsAdapter == null) {
            assetsAdapter = new RowContentAdapter(channelPresenter);
        }

        // Ensure we have a header
        if (defaultHeader == null) {
            defaultHeader = new o_2(0, "");
        }

        // Ensure the channelRow is set
        if (channelRow == null) {
            channelRow = new w_2(defaultHeader, assetsAdapter);
            mainAdapter.o(channelRow);
        }
    }

    private Fragment asFragment() {
        return this;
    }

    private void updateBanners(){
        // Does nothing while bannerAdapter is null.
        if(bannerAdapter != null){
            bannerAdapter.q();
            bannerAdapter.p(0, banners);
            bannerAdapter.s(0, bannerAdapter.l());
        }

    }

    /**
     * Payloads over 10 items show only a preview. With 25 items the row holds the first 10 plus
     * one PageRowItem, 11 entries, and that entry opens the full page row on click. With 10 or
     * fewer, all items are shown. A null payload leaves the row untouched.
     */
    private void loadVodRowItems(int rowsIndex, PageRow pageRow, List<Epg> payload){
        if(rowAdapters.get(rowsIndex) != null) {
            if (payload != null && payload.size() > 10) {
                appExecutors.mainExecutor().execute(() -> bindVodPreviewItems(rowsIndex, payload, pageRow));
            } else if (payload != null) {
                appExecutors.mainExecutor().execute(() -> bindVodItems(rowsIndex, payload));
            }
        }
    }

    private void bindVodPreviewItems(int rowsIndex, List<Epg> payload, PageRow pageRow) {
        rowAdapters.get(rowsIndex).q();
        rowAdapters.get(rowsIndex).t(payload.subList(0, 10));
        rowAdapters.get(rowsIndex).o(new PageRowItem(pageRow));
    }

    private void bindVodItems(int rowsIndex, List<Epg> payload) {
        rowAdapters.get(rowsIndex).q();
        rowAdapters.get(rowsIndex).t(payload);
    }

    private void loadNowLiveRowItems(int rowsIndex, PageRow pageRow, List<ChannelNowNext> payload){
        if(rowAdapters.get(rowsIndex) != null) {
            if (payload != null && payload.size() > 10) {
                appExecutors.mainExecutor().execute(() -> bindNowLivePreviewItems(rowsIndex, payload, pageRow));
            } else if (payload != null) {
                appExecutors.mainExecutor().execute(() -> bindNowLiveItems(rowsIndex, payload));
            }
        }
    }

    private void bindNowLivePreviewItems(int rowsIndex, List<ChannelNowNext> payload, PageRow pageRow) {
        rowAdapters.get(rowsIndex).q();
        rowAdapters.get(rowsIndex).t(payload.subList(0, 10));
        rowAdapters.get(rowsIndex).o(new PageRowItem(pageRow));
    }

    private void bindNowLiveItems(int rowsIndex, List<ChannelNowNext> payload) {
        rowAdapters.get(rowsIndex).q();
        rowAdapters.get(rowsIndex).t(payload);
    }

    private void addAssetItem(ChannelItem channelItem) {
        assetsAdapter.t(Collections.singleton(channelItem));
        assetsAdapter.f(0, assetsAdapter.l());
    }

    private void refreshChannelRow(DataChangeEvent event) {
        // Skipped for an empty row so no zero-length range is reported.
        if (channelRow.e() != null && channelRow.e().l() > 0) {
            channelRow.e().f(0, channelRow.e().l());
        }
    }

    private static void refreshRowOnEvent(w_2 row, DataChangeEvent event) {
        if (row.e() != null && row.e().l() > 0) {
            row.e().f(0, row.e().l());
        }
    }

    /**
     * The adapter is seeded with a single IndexHolder placeholder until loadRowContent delivers
     * items. Every status event then refreshes all of this row's items.
     */
    private void addVodRow(IndexHolder indexHolder, RowContentAdapter itemAdapter, o_2 header){
        List<IndexHolder> list = new ArrayList<>();
        list.add(indexHolder);
        itemAdapter.q();
        itemAdapter.p(0, list);
        rowAdapters.add(itemAdapter);
        itemAdapter.s(0, itemAdapter.l());
        w_2 rowO = new w_2(header, itemAdapter);
        mainAdapter.o(rowO);

        homeViewModel.getStatus().i(HomeBrowseFragment.this, status -> refreshRowOnEvent(rowO, status));
    }

    private static void refreshRowOnUpdate(w_2 row, DataChangeEvent event) {
        if (row.e() != null && row.e().l() > 0) {
            row.e().f(0, row.e().l());
        }
    }

    /**
     * Same shape as addVodRow, but each NOWLIVE row gets its own ChannelPresenter.
     */
    private void addNowLiveRow(ChannelPresenter channelPresenter, IndexHolder indexHolder, o_2 header){
        RowContentAdapter nowLiveAdapter = new RowContentAdapter(channelPresenter);
        List<IndexHolder> list = new ArrayList<>();
        nowLiveAdapter.q();
        list.add(indexHolder);
        nowLiveAdapter.p(0, list);
        rowAdapters.add(nowLiveAdapter);
        nowLiveAdapter.s(0, nowLiveAdapter.l());
        w_2 rowO = new w_2(header, nowLiveAdapter);
        mainAdapter.o(rowO);

        homeViewModel.getStatus().i(HomeBrowseFragment.this, status -> refreshRowOnUpdate(rowO, status));
    }

    public static HomeBrowseFragment newInstance() {
        return new HomeBrowseFragment();
    }

    /**
     * A null channelId does nothing. The observer removes itself after the first result, success
     * or not, so one click starts playback at most once. A failed result is dropped silently.
     */
    private void showChannelProgram(String channelId) {
        if (channelId != null) {
            LiveData<ChannelResult<ChannelNowNext>> liveData = homeViewModel.loadNowNextFor(channelId);
            liveData.i(asFragment(), new u_2<ChannelResult<ChannelNowNext>>() {
                @Override
                public void a(ChannelResult<ChannelNowNext> channelNowNextChannelResult) {
                    if (channelNowNextChannelResult.isSuccess()) {
                        GuideProgram guideProgram = guideMapper.findLiveProgram(channelNowNextChannelResult.getData().nowNext);
                        playbackController.playProgram(channelNowNextChannelResult.getData().channel, guideProgram);
                    }
                    liveData.n(this);
                }
            });
        }
    }

    /**
     * Null until c1 runs. Every method that reads it must run after that.
     */
    ChannelGuideViewModel homeViewModel;

    @Override
    public void onFocusedView(View view) {
        focusedView = view; // Store the currently focused view
        handler.removeCallbacks(hideBlurRunnable);
        if(view instanceof GridItemView || view instanceof NavigationItemView){
            lb.c_2.c().o(new OnBlurBackgroundEvent(true));
        }else{
            lb.c_2.c().o(new OnBlurBackgroundEvent(false));
        }
    }

    @Override
    public void onItemClicked(View view) {
        // Acts only when the channel row's first item is a ChannelItem. It plays that channel's
        // next upcoming program, not the live one.
        if(assetsAdapter != null && assetsAdapter.a(0) != null && assetsAdapter.a(0) instanceof ChannelItem) {
            ChannelItem channelItem = (ChannelItem) assetsAdapter.a(0);
            Epg program = guideMapper.findNextUpcoming(channelItem.nowNext);
            Channel channel = ((ChannelItem) assetsAdapter.a(0)).channel;
            selectedView = view;
            handler.removeCallbacks(hideBlurRunnable);
            playbackController.playProgram(channel, (GuideProgram) program);
        }
    }

    @Override
    public void Z0(Context context) {
        x9.a_2.b(this);
        super.Z0(context);
    }

    @Override
    public void c1(Bundle savedInstanceState) {
        super.c1(savedInstanceState);

        // The view model must exist before setupAdapters and the click listener, since later
        // callbacks dereference homeViewModel.
        final ChannelGuideViewModel channelGuideViewModel = this.viewModelFactory.a(ChannelGuideViewModel.class);
        homeViewModel = channelGuideViewModel;

        setupAdapters();
        K2(new HomeBrowseFragment.ItemClickListener());
    }

    public boolean isRowListEmpty() {
        // Also true before setupAdapters has created mainAdapter.
        return mainAdapter == null || mainAdapter.l() <= 0;
    }

    public void scheduleBannerUpdate() {
        appExecutors.mainExecutor().execute(this::updateBanners);
    }

    @Override
    public w9.b_2<Object> e() {
        return backgroundController;
    }

    /**
     * Page-row types other than VOD and NOWLIVE load nothing. Their index still stays in
     * requestedRows, so they are never retried.
     */
    public void loadRowContent(PageRow pageRow, int index) {
        LiveData<List<Epg>> contentLiveData;
        u_2<List<Epg>> listObserver;
        u_2<List<ChannelNowNext>> observer;
        LiveData<List<ChannelNowNext>> liveData;

        if (pageRow.getType() == PageRowType.VOD) {
            contentLiveData = homeViewModel.loadChannelAssets(pageRow.getVod().getServiceID(), pageRow.getVod().getListID());
            listObserver = list -> loadVodRowItems(index, pageRow, list);
            contentLiveData.i(asFragment(), listObserver);
        } else if (pageRow.getType() == PageRowType.NOWLIVE) {
            liveData = homeViewModel.getNowNextPage(10);
            observer = list -> loadNowLiveRowItems(index, pageRow, list);
            liveData.i(asFragment(), observer);
        }
    }

    public void setBlurAutoHide(boolean state) {
        // Posting without removing first is harmless: the runnable clears any duplicates when it
        // runs.
        if (state) {
            handler.postDelayed(hideBlurRunnable, hideDelayMillis);
        } else {
            handler.removeCallbacks(hideBlurRunnable);
        }
    }

    @Override
    public void j1() {
        super.j1();
        handler.removeCallbacks(hideBlurRunnable); // Cancel hiding
    }

    @Override
    public void onPlayRequested() {
        playbackController.setOverlayVisible(true);
    }

    /**
     * Delivered on the main thread, the same thread as handler.
     */
    @lb.m_2(threadMode = ThreadMode.MAIN)
    public void onNavBarEvent(OnShowNavBarEvent event) {
        lb.c_2.c().r(event);
        handler.removeCallbacks(hideBlurRunnable); // Cancel hiding
    }

    @Override
    public void s1() {
        super.s1();
        if (lb.c_2.c().j(this)) {
            lb.c_2.c().t(this);
        }
    }

    public void loadRowIfNeeded(int lastVisibleRowIndex) {
        // An index equal to pageRows.size() takes neither branch. Only indexes beyond it refresh
        // the banners, and only once, because loadingMore is never reset here.
        if (lastVisibleRowIndex >= 0 && lastVisibleRowIndex < pageRows.size()) {
            if(!requestedRows.contains(lastVisibleRowIndex)) {
                requestedRows.add(lastVisibleRowIndex);
                loadRowContent(pageRows.get(lastVisibleRowIndex), lastVisibleRowIndex);
            }
        } else if (lastVisibleRowIndex > pageRows.size()) {
            // Scrolled past the last row: refresh the banners once.
            if (!loadingMore) {
                loadingMore = true;
                scheduleBannerUpdate();
            }
        }
    }

    @Override
    public void x1() {
        super.x1();
        if (!lb.c_2.c().j(this)) {
            lb.c_2.c().q(this);
        }
    }

    /**
     * Each ChannelItem emitted by getInfo is appended to the channel row. Each status event
     * refreshes the whole channel row.
     */
    public void observeViewModel() {
        homeViewModel.getInfo().i(HomeBrowseFragment.this, channelItem -> addAssetItem(channelItem));
        homeViewModel.getStatus().i(HomeBrowseFragment.this, status -> refreshChannelRow(status));

        assetsAdapter.f(0, assetsAdapter.l());
    }

    public void setPlayerState(PlayerState state) {
        this.playerState = state;

        // Auto-hide runs only while playing with a ProgramView focused. Removing first keeps a
        // single pending hide. Any other state cancels it.
        if (state == PlayerState.PLAYING && focusedView instanceof ProgramView) {
            handler.removeCallbacks(hideBlurRunnable);
            handler.postDelayed(hideBlurRunnable, hideDelayMillis); // Start blur auto-hide
        } else {
            handler.removeCallbacks(hideBlurRunnable);
        }
    }

    public void setPageRows(List<PageRow> pageRows1) {
        // Row creation is posted to the main executor. Only VOD and NOWLIVE entries get a row, and
        // each title must be non-null for toUpperCase.
        this.pageRows = pageRows1;

        for(int i = 0; i < pageRows1.size(); i++){
            if(pageRows1.get(i).getType() == PageRowType.VOD){
                final o_2 header1 = new o_2(pageRows1.get(i).getTitle().toUpperCase());
                final AssetPresenter itemPresenter = new AssetPresenter(repository, guideMapper);
                itemPresenter.setItemListener(this);
                final RowContentAdapter itemAdapter = new RowContentAdapter(itemPresenter);
                final IndexHolder indexHolder = new IndexHolder(i);
                appExecutors.mainExecutor().execute(() -> addVodRow(indexHolder, itemAdapter, header1));
            }else if(pageRows1.get(i).getType() == PageRowType.NOWLIVE){
                final o_2 header1 = new o_2(pageRows1.get(i).getTitle().toUpperCase());
                final ChannelPresenter channelPresenter = new ChannelPresenter(repository, guideMapper);
                channelPresenter.setItemListener(this);
                final IndexHolder indexHolder = new IndexHolder(i);
                appExecutors.mainExecutor().execute(() -> addNowLiveRow(channelPresenter, indexHolder, header1));
            }

            // Row 0 is requested immediately. Later rows wait for loadRowIfNeeded as they become
            // visible.
            if(i == 0){
                loadRowIfNeeded(0);
            }
        }
    }
}
