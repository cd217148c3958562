/*
 * A rows screen with a single-item channel row on top, followed by one row per VOD or now-live
 * page row, whose items are fetched lazily as rows come into view. onCreate builds the view model
 * and the channel row. setPageRows then posts row creation to the main executor, and
 * loadRowIfNeeded requests each row's content once. loadVodRowItems and loadNowLiveRowItems bind
 * that content into the adapter stored at the row's page-row index. Clicks start playback or
 * navigation through playbackController, and a main-thread handler hides the playback overlay five
 * seconds after a timer start, which focus changes, clicks, the nav bar event and view destruction
 * cancel.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import androidx.leanback.widget.ArrayObjectAdapter;
import app.model.ChannelItem;
import app.result.ChannelResult;
import app.repository.AppRepository;
import org.threeten.bp.Instant;
import app.executors.ExecutorProvider;
import app.guide2.EpgRowPresenter;
import app.guide2.ProgramListener;
import app.guide2.ProgramView;
import app.navigation.NavigationItemView;
import app.navigation.Navigator;
import com.soldetor.sportstribaltv.api.model.ChannelAssetNowNext;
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
import org.greenrobot.eventbus.EventBus;

/**
 * Presenters built here get this fragment as their listener or callback, so item clicks, play
 * requests and focus changes from the rows arrive in this class.
 */
public class HomeBrowseFragment extends RowsSupportFragment implements ProgramListener, FocusedViewListener, app.inject.HasAndroidInjector {

    /**
     * Top-level row list set as the fragment's adapter: the channel row comes first, then page
     * rows in the order their posted add tasks run.
     */
    private ArrayObjectAdapter mainAdapter;
    private ArrayObjectAdapter assetsAdapter;
    private ArrayObjectAdapter bannerAdapter;
    /**
     * Row over assetsAdapter that holds one ChannelItem, replaced on each getInfo emission.
     */
    private ListRow channelRow;
    private HeaderItem defaultHeader;

    /**
     * Last view passed to onFocusedView; setPlayerState starts the hide timer only while this is a
     * ProgramView.
     */
    private View focusedView;
    /**
     * Milliseconds between starting the auto-hide timer and hideBlurRunnable hiding the overlay.
     */
    private final long hideDelayMillis = 5000;

    /**
     * Replaced by setPageRows; loadRowIfNeeded checks indices against its size.
     */
    private List<PageRow> pageRows = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();
    private PlayerState playerState = PlayerState.UNKNOWN;

    /**
     * One adapter per added row, appended in the order the posted addVodRow/addNowLiveRow tasks
     * run. loadVodRowItems and loadNowLiveRowItems look adapters up by page-row index, so the two
     * orders must match.
     * Page rows of any other type hold a null entry, so each entry sits at its page-row index.
     */
    ArrayList<ArrayObjectAdapter> rowAdapters = new ArrayList<>();
    /**
     * Injected fields are package-private so HomeBrowseFragmentInjector, in the same package, can assign
     * them.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    Navigator navigator;
    @Inject
    Navigator playbackController;
    @Inject
    ChannelRepository authManager;
    @Inject
    EpgRowPresenter channelPresenter;
    @Inject
    GuideRepository settingsManager;
    @Inject
    app.inject.Dispatcher<Object> backgroundController;
    @Inject
    ExecutorProvider appExecutors;
    @Inject
    AppRepository repository;
    @Inject
    ProgramStatusResolver guideMapper;
    /**
     * Page-row indices already passed to loadRowContent, so each row's content is requested at
     * most once.
     */
    ArrayList<Integer> requestedRows = new ArrayList<>();

    /* Set once the banners have been refreshed after scrolling past the last row */
    private boolean loadingMore = false;

    public View selectedView = null;
    /**
     * Bound to the main looper, so hideBlurRunnable runs on the UI thread whichever thread posts
     * it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable hideBlurRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending copy, so the overlay is not hidden a second time.
            handler.removeCallbacks(hideBlurRunnable);
            playbackController.setOverlayVisible(false);
            return;
        }
    };

    /**
     * Clicks on items of any other type do nothing.
     */
    private final class ItemClickListener implements androidx.leanback.widget.OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (o instanceof Asset) {
                // The asset's ID is used as the channel id for the now/next lookup before
                // playback.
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
        // Zoom factor 0 turns off the focus zoom and false turns off the focus dimmer.
        ListRowPresenter rowPresenter = new ListRowPresenter(0, false);
        rowPresenter.setShadowEnabled(false);

        rowPresenter.setSelectEffectEnabled(false);

        mainAdapter = new ArrayObjectAdapter(rowPresenter);
        setAdapter(mainAdapter);


        getAdapter().notifyItemRangeChanged(0, getAdapter().size());

        // Both listener slots of channelPresenter point here, so the channel row's callbacks reach
        // this fragment.
        channelPresenter.setListener(this);
        channelPresenter.setChannelListener(this);

        // Create the channel row's adapter only once
        if (assetsAdapter == null) {
            assetsAdapter = new ArrayObjectAdapter(channelPresenter);
        }

        // Ensure we have a header
        if (defaultHeader == null) {
            defaultHeader = new HeaderItem(0, "");
        }

        // Ensure the channelRow is set
        if (channelRow == null) {
            channelRow = new ListRow(defaultHeader, assetsAdapter);
            // Added before any page row, so the channel row holds position 0 of mainAdapter.
            mainAdapter.add(channelRow);
        }
    }

    private Fragment asFragment() {
        return this;
    }

    /**
     * Replaces bannerAdapter's contents with the banners list and does nothing while bannerAdapter
     * is null.
     */
    private void updateBanners(){
        if(bannerAdapter != null){
            bannerAdapter.clear();
            bannerAdapter.addAll(0, banners);
            bannerAdapter.notifyArrayItemRangeChanged(0, bannerAdapter.size());
        }

    }

    /**
     * Binding runs on the main executor, and a null payload or a null adapter (a page row of
     * another type) is ignored. For example, 25 items give the first 10 plus a PageRowItem, 11
     * entries in all, while exactly 10 items are shown as they are.
     */
    private void loadVodRowItems(int rowsIndex, PageRow pageRow, List<ChannelAssetNowNext> payload){
        if(rowAdapters.get(rowsIndex) != null) {
            if (payload != null && payload.size() > 10) {
                appExecutors.mainExecutor().execute(() -> bindVodPreviewItems(rowsIndex, payload, pageRow));
            } else if (payload != null) {
                appExecutors.mainExecutor().execute(() -> bindVodItems(rowsIndex, payload));
            }
        }
    }

    /**
     * The clear runs first, so addAll's position size() is 0. The trailing PageRowItem is the tile
     * whose click opens the whole page row.
     */
    private void bindVodPreviewItems(int rowsIndex, List<ChannelAssetNowNext> payload, PageRow pageRow) {
        rowAdapters.get(rowsIndex).clear();
        rowAdapters.get(rowsIndex).addAll(rowAdapters.get(rowsIndex).size(), payload.subList(0, 10));
        rowAdapters.get(rowsIndex).add(new PageRowItem(pageRow));
    }

    /**
     * Replaces the placeholder or earlier content with the full payload.
     */
    private void bindVodItems(int rowsIndex, List<ChannelAssetNowNext> payload) {
        rowAdapters.get(rowsIndex).clear();
        rowAdapters.get(rowsIndex).addAll(rowAdapters.get(rowsIndex).size(), payload);
    }

    /**
     * Follows the same 10-item preview rule as loadVodRowItems, applied to now-next items.
     */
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
        rowAdapters.get(rowsIndex).clear();
        rowAdapters.get(rowsIndex).addAll(rowAdapters.get(rowsIndex).size(), payload.subList(0, 10));
        rowAdapters.get(rowsIndex).add(new PageRowItem(pageRow));
    }

    private void bindNowLiveItems(int rowsIndex, List<ChannelNowNext> payload) {
        rowAdapters.get(rowsIndex).clear();
        rowAdapters.get(rowsIndex).addAll(rowAdapters.get(rowsIndex).size(), payload);
    }

    /**
     * setItems with a null diff callback replaces the whole contents, so after this call the
     * channel row holds just this one item.
     */
    private void addAssetItem(ChannelItem channelItem) {
        assetsAdapter.setItems(new ArrayList<>(Collections.singleton(channelItem)), null);
        assetsAdapter.notifyItemRangeChanged(0, assetsAdapter.size());
    }

    /**
     * The Instant is not read: any status emission makes the presenters rebind every item. Nothing
     * is notified on an empty row.
     */
    private void refreshChannelRow(Instant event) {
        if (channelRow.getAdapter() != null && channelRow.getAdapter().size() > 0) {
            channelRow.getAdapter().notifyItemRangeChanged(0, channelRow.getAdapter().size());
        }
    }

    private static void refreshRowOnEvent(ListRow row, Instant event) {
        if (row.getAdapter() != null && row.getAdapter().size() > 0) {
            row.getAdapter().notifyItemRangeChanged(0, row.getAdapter().size());
        }
    }

    /**
     * Seeds the row with its IndexHolder alone until loadVodRowItems replaces it. Appending to
     * rowAdapters here keeps an adapter's position equal to its page-row index as long as the
     * posted tasks run in loop order.
     */
    private void addVodRow(IndexHolder indexHolder, ArrayObjectAdapter itemAdapter, HeaderItem header){
        List<IndexHolder> list = new ArrayList<>();
        list.add(indexHolder);
        itemAdapter.clear();
        itemAdapter.addAll(0, list);
        rowAdapters.add(itemAdapter);
        itemAdapter.notifyArrayItemRangeChanged(0, itemAdapter.size());
        ListRow row = new ListRow(header, itemAdapter);
        mainAdapter.add(row);

        // Each row adds its own status observer, which is tied to this fragment and removed when
        // the fragment is destroyed.
        homeViewModel.getStatus().observe(HomeBrowseFragment.this, status -> refreshRowOnEvent(row, status));
    }

    private static void refreshRowOnUpdate(ListRow row, Instant event) {
        if (row.getAdapter() != null && row.getAdapter().size() > 0) {
            row.getAdapter().notifyItemRangeChanged(0, row.getAdapter().size());
        }
    }

    /**
     * Works like addVodRow, but builds its adapter over the ChannelPresenter it is given.
     */
    private void addNowLiveRow(ChannelPresenter channelPresenter, IndexHolder indexHolder, HeaderItem header){
        ArrayObjectAdapter nowLiveAdapter = new ArrayObjectAdapter(channelPresenter);
        List<IndexHolder> list = new ArrayList<>();
        nowLiveAdapter.clear();
        list.add(indexHolder);
        nowLiveAdapter.addAll(0, list);
        rowAdapters.add(nowLiveAdapter);
        nowLiveAdapter.notifyArrayItemRangeChanged(0, nowLiveAdapter.size());
        ListRow row = new ListRow(header, nowLiveAdapter);
        mainAdapter.add(row);

        homeViewModel.getStatus().observe(HomeBrowseFragment.this, status -> refreshRowOnUpdate(row, status));
    }

    public static HomeBrowseFragment newInstance() {
        return new HomeBrowseFragment();
    }

    /**
     * Asks for now/next data for the channel and plays its live program once. A null id does
     * nothing.
     */
    private void showChannelProgram(String channelId) {
        if (channelId != null) {
            LiveData<ChannelResult<ChannelNowNext>> liveData = homeViewModel.loadNowNextFor(channelId);
            liveData.observe(asFragment(), new Observer<ChannelResult<ChannelNowNext>>() {
                @Override
                public void onChanged(ChannelResult<ChannelNowNext> result) {
                    if (result.isPresent()) {
                        GuideProgram guideProgram = guideMapper.findLiveProgram(result.get().nowNext);
                        playbackController.playProgram(result.get().channel, guideProgram);
                    }
                    // Removal makes the observer act on the first emission only, present or not;
                    // left attached, each later update of liveData would start playback again.
                    liveData.removeObserver(this);
                }
            });
        }
    }

    /**
     * Null until onCreate runs. Every method that reads it must run after that.
     */
    ChannelGuideViewModel homeViewModel;

    /**
     * Any focus change cancels the pending overlay hide before the blur event is posted.
     */
    @Override
    public void onFocusedView(View view) {
        focusedView = view; // Store the currently focused view
        handler.removeCallbacks(hideBlurRunnable);
        // Grid items and navigation items ask for a blurred background, and every other view asks
        // for it to be cleared.
        if(view instanceof GridItemView || view instanceof NavigationItemView){
            EventBus.getDefault().post(new OnBlurBackgroundEvent(true));
        }else{
            EventBus.getDefault().post(new OnBlurBackgroundEvent(false));
        }
    }

    /**
     * Uses the ChannelItem at position 0 of the channel row and plays the next upcoming program
     * from its now/next data, cast to GuideProgram. It also cancels the pending hide.
     */
    @Override
    public void onItemClicked(View view) {
        if(assetsAdapter != null && assetsAdapter.get(0) != null && assetsAdapter.get(0) instanceof ChannelItem) {
            ChannelItem channelItem = (ChannelItem) assetsAdapter.get(0);
            Epg program = guideMapper.findNextUpcoming(channelItem.nowNext);
            Channel channel = ((ChannelItem) assetsAdapter.get(0)).channel;
            selectedView = view;
            handler.removeCallbacks(hideBlurRunnable);
            playbackController.playProgram(channel, (GuideProgram) program);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactory and the other fields are set
        // before onCreate uses them.
        app.inject.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ChannelGuideViewModel channelGuideViewModel = this.viewModelFactory.create(ChannelGuideViewModel.class);
        // Assigned before setupAdapters and before any row or observer method can read it.
        homeViewModel = channelGuideViewModel;

        setupAdapters();
        setOnItemViewClickedListener(new HomeBrowseFragment.ItemClickListener());
    }

    /**
     * Once onCreate has added the channel row, the size stays at 1 or more, so this returns false
     * unless rows are removed.
     */
    public boolean isRowListEmpty() {
        return mainAdapter == null || mainAdapter.size() <= 0;
    }

    /**
     * Posts to the main executor so bannerAdapter is changed on the main thread.
     */
    public void scheduleBannerUpdate() {
        appExecutors.mainExecutor().execute(this::updateBanners);
    }

    @Override
    public app.inject.AndroidInjector<Object> androidInjector() {
        return backgroundController;
    }

    /**
     * VOD rows load assets by service and list id, and now-live rows load a now/next page. Other
     * types load nothing. The observers stay attached while the fragment lives, so each later
     * emission rebinds the row.
     */
    public void loadRowContent(PageRow pageRow, int index) {
        LiveData<List<ChannelAssetNowNext>> contentLiveData;
        Observer<List<ChannelAssetNowNext>> listObserver;
        Observer<List<ChannelNowNext>> observer;
        LiveData<List<ChannelNowNext>> liveData;

        if (pageRow.getType() == PageRowType.VOD) {
            contentLiveData = homeViewModel.loadChannelAssets(pageRow.getVod().getServiceID(), pageRow.getVod().getListID());
            listObserver = list -> loadVodRowItems(index, pageRow, list);
            contentLiveData.observe(asFragment(), listObserver);
        } else if (pageRow.getType() == PageRowType.NOWLIVE) {
            liveData = homeViewModel.getNowNextPage(10);
            observer = list -> loadNowLiveRowItems(index, pageRow, list);
            liveData.observe(asFragment(), observer);
        }
    }

    /**
     * Passing true restarts the five-second hide timer, and passing false cancels it.
     */
    public void setBlurAutoHide(boolean state) {
        // Removing first keeps a single pending post, so the overlay hides when the last one
        // runs.
        if (state) {
            handler.removeCallbacks(hideBlurRunnable);
            handler.postDelayed(hideBlurRunnable, hideDelayMillis);
        } else {
            handler.removeCallbacks(hideBlurRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(hideBlurRunnable); // Cancel hiding
    }

    @Override
    public void onPlayRequested() {
        playbackController.setOverlayVisible(true);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavBarEvent(OnShowNavBarEvent event) {
        // Removing the sticky event consumes it, so the next register in onResume does not deliver
        // it again.
        EventBus.getDefault().removeStickyEvent(event);
        // Keeps the overlay visible while the nav bar is shown.
        handler.removeCallbacks(hideBlurRunnable); // Cancel hiding
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so events arrive only while the fragment is
        // resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With 5 page rows, index 3 loads row 3 the first time only, and index 5 does nothing. Index 6
     * or higher triggers a banner update only the first time, because loadingMore is never reset.
     */
    public void loadRowIfNeeded(int lastVisibleRowIndex) {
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
    public void onResume() {
        super.onResume();
        // EventBus throws when register is called for a subscriber that is already registered,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // One observer each, so observing again on the next resume adds none.
    private final Observer<ChannelItem> infoObserver = channelItem -> addAssetItem(channelItem);
    private final Observer<Instant> statusObserver = status -> refreshChannelRow(status);

    /**
     * Each ChannelItem emitted by getInfo replaces the one in the channel row. Each status event
     * refreshes the whole channel row.
     */
    public void observeViewModel() {
        homeViewModel.getInfo().observe(HomeBrowseFragment.this, infoObserver);
        homeViewModel.getStatus().observe(HomeBrowseFragment.this, statusObserver);

        // Rebinds whatever the channel row already holds before the first emission arrives.
        assetsAdapter.notifyItemRangeChanged(0, assetsAdapter.size());
    }

    /**
     * The hide timer restarts only for PLAYING with a ProgramView focused; any other state or
     * focus cancels it.
     */
    public void setPlayerState(PlayerState state) {
        this.playerState = state;

        if (state == PlayerState.PLAYING && focusedView instanceof ProgramView) {
            handler.removeCallbacks(hideBlurRunnable);
            handler.postDelayed(hideBlurRunnable, hideDelayMillis); // Start blur auto-hide
        } else {
            handler.removeCallbacks(hideBlurRunnable);
        }
    }

    /**
     * Each page row, whatever its type, posts exactly one task that appends to rowAdapters, so
     * entry i belongs to page row i. Those tasks run after this loop returns.
     */
    public void setPageRows(List<PageRow> pageRows1) {
        this.pageRows = pageRows1;

        for(int i = 0; i < pageRows1.size(); i++){
            if(pageRows1.get(i).getType() == PageRowType.VOD){
                final HeaderItem header1 = new HeaderItem(pageRows1.get(i).getTitle().toUpperCase());
                // Each VOD row gets its own AssetPresenter with this fragment as its callback.
                final AssetPresenter itemPresenter = new AssetPresenter(repository, guideMapper);
                itemPresenter.setCallback(this);
                final ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(itemPresenter);
                final IndexHolder indexHolder = new IndexHolder(i);
                appExecutors.mainExecutor().execute(() -> addVodRow(indexHolder, itemAdapter, header1));
            }else if(pageRows1.get(i).getType() == PageRowType.NOWLIVE){
                final HeaderItem header1 = new HeaderItem(pageRows1.get(i).getTitle().toUpperCase());
                final ChannelPresenter channelPresenter = new ChannelPresenter(repository, guideMapper);
                channelPresenter.setCallback(this);
                final IndexHolder indexHolder = new IndexHolder(i);
                appExecutors.mainExecutor().execute(() -> addNowLiveRow(channelPresenter, indexHolder, header1));
            }else{
                // A null entry keeps the indices of later rows aligned with their page rows.
                appExecutors.mainExecutor().execute(() -> rowAdapters.add(null));
            }

            // Only row 0 is requested here, and later rows wait for loadRowIfNeeded as they come
            // into view.
            if(i == 0){
                loadRowIfNeeded(0);
            }
        }
    }
}
