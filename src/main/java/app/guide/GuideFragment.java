/*
 * Shows one page row as a four-column leanback grid of now/next cards. loadRow creates a
 * ChannelGuideViewModel and, depending on the row type, observes either a VOD asset list or the
 * now-live page. When data arrives, a show method installs a new adapter with the matching
 * presenter and subscribes to the view model's status, so each status change rebinds every card.
 * Selection tells the ExpansionListener whether to show the header, and clicks open the item's
 * channel at its live program. The injected fields must be set before loadRow, and setMoreListener
 * before items are selected.
 */
package app.guide;

import android.os.Bundle;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.ChannelAssetNowNext;
import com.soldetor.sportstribaltv.api.model.PageRow;
import com.soldetor.sportstribaltv.api.model.PageRowType;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import androidx.leanback.widget.ArrayObjectAdapter;
import org.threeten.bp.Instant;
import app.navigation.Navigator;
import app.recordings.ChannelRepository;
import app.repository.AppRepository;
import app.tv.ProgramStatusResolver;
import app.tvguide.ChannelGuideViewModel;

import java.util.List;

public class GuideFragment extends androidx.leanback.app.VerticalGridSupportFragment {

    /**
     * Holds the adapter last installed by a show method; selection looks items up in it.
     */
    private ArrayObjectAdapter rowAdapter;

    /**
     * Set through setMoreListener by the hosting fragment; called on every selection of a non-null
     * item.
     */
    private ExpansionListener moreListener;

    /**
     * Filled by GuideFragmentMembersInjector; loadRow needs viewModelFactory, and the presenters
     * and click handling need the rest.
     */
    ViewModelProvider.Factory viewModelFactory;
    ChannelRepository analyticsTracker;
    ProgramStatusResolver programMapper;
    Navigator channelHandler;
    AppRepository imageProvider;
    /**
     * Replaced on every loadRow; status observers registered on the previous instance are removed
     * first.
     */
    private ChannelGuideViewModel viewModel;

    /**
     * The emitted Instant is ignored. Any status change rebinds every item so that live programs,
     * times and progress are recomputed, and the size check skips notifying an empty grid.
     */
    private void refreshVodRow(Instant ignored) {
        if (this.getAdapter() != null && this.getAdapter()
                .size() > 0) {
            this.getAdapter()
                    .notifyItemRangeChanged(0, this.getAdapter()
                            .size());
        }
    }

    /**
     * Does the same full rebind as refreshVodRow, registered for now-live grids.
     */
    private void refreshNowLiveRow(Instant ignored) {
        if (this.getAdapter() != null && this.getAdapter()
                .size() > 0) {
            this.getAdapter()
                    .notifyItemRangeChanged(0, this.getAdapter()
                            .size());
        }
    }

    /**
     * A null list is skipped and leaves the current grid in place.
     */
    private void onVodListLoaded(List<ChannelAssetNowNext> assets) {
        if (assets != null) {
            showVodRows(assets);
        }
    }

    private void onNowLiveListLoaded(List<ChannelNowNext> assets) {
        if (assets != null) {
            showNowLiveRows(assets);
        }
    }

    private void setupListeners() {
        setOnItemViewClickedListener(new GuideFragment.ItemClickedListener());
        setOnItemViewSelectedListener(new GuideFragment.ItemSelectedListener());
    }

    /**
     * The four columns match the index-below-4 check in ItemSelectedListener; shadows are off and
     * child corners are rounded.
     */
    private void setupRowPresenter() {
        VerticalGridPresenter rowPresenter = new VerticalGridPresenter(0, false);
        rowPresenter.setNumberOfColumns(4);
        rowPresenter.setShadowEnabled(false);
        rowPresenter.setKeepChildForeground(false);
        rowPresenter.enableChildRoundedCorners(true);
        setGridPresenter(rowPresenter);
    }

    /**
     * The grid presenter and listeners are set once here; adapters come later from the show
     * methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRowPresenter();
        setupListeners();
    }

    /**
     * loadRow must have set viewModel first. Existing status observers are removed before this one
     * is added, so only one refresh handler listens, and each call swaps in a new adapter holding
     * assets.
     */
    public void showVodRows(List<ChannelAssetNowNext> assets) {
        AssetNowNextPresenter cardPresenter = new AssetNowNextPresenter(programMapper, imageProvider);
        viewModel.getStatus().removeObservers(this);
        viewModel.getStatus()
                .observe(this, this::refreshVodRow);
        this.rowAdapter = new ArrayObjectAdapter(cardPresenter);

        setAdapter(this.rowAdapter);

        if (this.rowAdapter.size() == 0 && assets != null) {
            this.rowAdapter.addAll(0, assets);
        }
    }

    /**
     * Same steps as showVodRows, using the channel presenter and refreshNowLiveRow.
     */
    public void showNowLiveRows(List<ChannelNowNext> assets) {
        ChannelNowNextPresenter cardPresenter = new ChannelNowNextPresenter(programMapper, imageProvider);
        viewModel.getStatus().removeObservers(this);
        viewModel.getStatus()
                .observe(this, this::refreshNowLiveRow);
        this.rowAdapter = new ArrayObjectAdapter(cardPresenter);

        setAdapter(this.rowAdapter);

        if (this.rowAdapter.size() == 0 && assets != null) {
            this.rowAdapter.addAll(0, assets);
        }
    }

    public void setMoreListener(ExpansionListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Removes status observers from the previous view model, then creates a new one. VOD rows load
     * by service and list ID, NOWLIVE rows load the now/next page, and any other type loads
     * nothing.
     */
    public void loadRow(PageRow row) {
        if (this.viewModel != null) {
            this.viewModel.getStatus().removeObservers(this);
        }
        this.viewModel = this.viewModelFactory.create(ChannelGuideViewModel.class);
        LiveData<List<ChannelAssetNowNext>> vodList;
        LiveData<List<ChannelNowNext>> nowLiveList;
        if (row.getType() == PageRowType.VOD) {
            vodList = viewModel.loadChannelAssets(row.getVod()
                    .getServiceID(), row.getVod()
                    .getListID());
            vodList.observe(this, this::onVodListLoaded);
        } else if (row.getType() == PageRowType.NOWLIVE) {
            nowLiveList = viewModel.getNowNextPage(Integer.MAX_VALUE);
            nowLiveList.observe(this, this::onNowLiveListLoaded);
        }
    }

    private final class ItemSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (GuideFragment.this.rowAdapter != null && item != null) {
                // indexOf gives the position in the single adapter. For example, index 2 expands
                // the header, index 5 (second grid row) collapses it, and an item that is not
                // found gives -1, which also expands it.
                int index = GuideFragment.this.rowAdapter.indexOf(item);
                // The header stays expanded while an item in the first row of four is selected
                moreListener.setExpanded(index < 4);
            }
        }
    }

    private final class ItemClickedListener implements androidx.leanback.widget.OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            // A ChannelAssetNowNext can be held in a ChannelNowNext variable, so both item kinds
            // share the lookup below; any other item is ignored.
            ChannelNowNext nowNext;
            if (item instanceof ChannelAssetNowNext) {
                nowNext = (ChannelAssetNowNext) item;
            } else if (item instanceof ChannelNowNext) {
                nowNext = (ChannelNowNext) item;
            } else {
                return;
            }

            // The live program may be null and is passed to openChannel as it is.
            GuideProgram program = programMapper.findLiveProgram(nowNext.nowNext);
            channelHandler.openChannel(nowNext.channel, program);
        }
    }
}
