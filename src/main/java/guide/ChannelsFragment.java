/*
 * Shows the channel guide as a four-column grid fed by ChannelsViewModel through the injected
 * ChannelGuideAdapter. onCreateView wires the grid and click handling, onResume starts observing a
 * new channel stream and a 10-second rebind timer, onPause drops the observers and onStop cancels
 * the timer. A channel click records its id and opens it through the navigator, and that id is
 * given back to the adapter as the focus target when the view is rebuilt or a child fragment
 * changes. isReady is used to bring the grid back to the top before reporting readiness.
 */
package guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.soldetor.sportstribaltv.model.event.OnBackgroundChangedEvent;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.ui.binding.LiveLayoutBinding;

import org.greenrobot.eventbus.EventBus;

import app.executors.ExecutorProvider;

import timber.log.Timber;

import app.navigation.Navigator;

import org.apache.commons.lang3.StringUtils;

import app.tv.ResourceHelper;

import app.ui.SpaceItemDecoration;

public class ChannelsFragment extends AnimatedFragment {

    Navigator presenter;
    ChannelGuideAdapter channelAdapter;
    ViewModelProvider.Factory viewModelFactory;
    ExecutorProvider appExecutors;

    LiveLayoutBinding binding;

    int itemSpacing;
    Drawable backgroundDrawable;

    private String selectedChannelId;

    private ChannelsViewModel channelsViewModel;
    /**
     * The channels stream observed since the last resume; each resume builds a new one.
     */
    private LiveData<List<ChannelNowNext>> channelsData;

    /**
     * Timer started in scheduleRefresh; held so it can be cancelled on stop or replaced on the
     * next resume.
     */
    private ScheduledFuture<?> refreshTask;

    public static ChannelsFragment newInstance() {
        return new ChannelsFragment();
    }

    private void refreshAdapterAsync() {
        try {
            // The timer runs on the scheduled executor's thread, so the rebind is moved to the
            // main executor. Exceptions are logged rather than rethrown, since an exception
            // escaping a fixed-rate task stops all its later runs.
            appExecutors.mainExecutor().execute(this::refreshAdapter);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private void refreshAdapter() {
        channelAdapter.notifyDataSetChanged();
    }

    private void scrollToTopAndFocus() {
        GridLayoutManager lm = (GridLayoutManager) binding.grid.getLayoutManager();
        if (lm != null) {
            // A new empty RecyclerView.State is enough for the scroll; focusFirstItem then makes
            // the tile at position 0 take focus after the rebind.
            lm.smoothScrollToPosition(binding.grid,  new RecyclerView.State(), 0);
            channelAdapter.focusFirstItem();
        }
    }

    @Override
    public boolean onChildFragmentChanged(Fragment f, boolean isNext) {
        // Nothing is refocused unless a channel was clicked since the last stop.
        if (StringUtils.isNotEmpty(selectedChannelId)) {
            channelAdapter.setFocusChannelId(selectedChannelId);
            channelAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean isReady() {
        // Returns false when there is no view or the grid is already at the top, because
        // canScrollVertically(-1) is false there. Otherwise a scroll to the top is scheduled and
        // true is returned at once.
        if (binding == null || !binding.grid.canScrollVertically(-1)) {
            return false;
        }

        scheduleScrollToTop();
        return true;
    }

    private void scheduleScrollToTop() {
        if (binding != null) {
            // Posts to the main thread after a 50 ms delay, and only while a view exists.
            new Handler(Looper.getMainLooper()).postDelayed(this::scrollToTopAndFocus, 50);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LiveLayoutBinding.inflate(inflater, container, false);

        final ResourceHelper resources = ResourceHelper.from(inflater);
        backgroundDrawable = resources.getDrawable(R.drawable.main_background);
        itemSpacing = resources.getDimension(R.dimen.live_item_space);

        channelsViewModel = viewModelFactory.create(ChannelsViewModel.class);

        // The id of the last clicked channel becomes the adapter's focus target and is cleared
        // here, so it is used only once.
        channelAdapter.setFocusChannelId(selectedChannelId);
        selectedChannelId = null;
        channelAdapter.setOnChannelClickListener(this::onChannelSelected);

        setupRecyclerView();

        return binding.getRoot();
    }

    // Rebinds the grid every 10 seconds
    private void scheduleRefresh() {
        if (this.refreshTask != null) {
            this.refreshTask.cancel(false);
        }

        // Cancelling first keeps repeated resumes from stacking timers; cancel(false) lets a
        // running rebind finish. The first run comes 10 seconds after scheduling.
        this.refreshTask = appExecutors.scheduledExecutor().scheduleAtFixedRate(this::refreshAdapterAsync, 10, 10, TimeUnit.SECONDS);
    }

    private void setupRecyclerView() {
        if (this.binding == null) {
            return;
        }

        // Each check below keeps a repeated call from adding a second spacing decoration or
        // replacing a layout manager or adapter already set.
        this.binding.grid.setHasFixedSize(true);

        if (this.binding.grid.getItemDecorationCount() == 0) {
            this.binding.grid.addItemDecoration(new SpaceItemDecoration(itemSpacing));
        }

        if (this.binding.grid.getLayoutManager() == null) {
            this.binding.grid.setLayoutManager(new GridLayoutManager(this.binding.grid.getContext(), 4));
        }

        if (this.binding.grid.getAdapter() == null) {
            this.binding.grid.setAdapter(this.channelAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing the clicked channel here means a view rebuilt after a stop gets no focus target
        // from it.
        selectedChannelId = null;
        if (this.refreshTask != null) {
            this.refreshTask.cancel(false);
        }
    }

    /**
     * Stops observing the stream of this resume; the next resume observes a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (channelsData != null) {
            channelsData.removeObservers(self());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.trackScreen(self());
        }
        EventBus.getDefault().post(new OnBackgroundChangedEvent(backgroundDrawable));
        // Each resume asks the view model again, so the list reflects the channel list as read at
        // that moment.
        channelsData = channelsViewModel.channelsLiveData();
        channelsData.observe(self(), this::onChannelsChanged);

        scheduleRefresh();
    }

    private void onChannelsChanged(List<ChannelNowNext> channels) {
        channelAdapter.setItems(channels);
    }

    private void onChannelSelected(Channel channel, Epg epg) {
        selectedChannelId = channel.ID;
        // The cast needs epg to be null or a GuideProgram; any other Epg type throws
        // ClassCastException.
        presenter.openChannel(channel, (GuideProgram) epg);
    }
}
