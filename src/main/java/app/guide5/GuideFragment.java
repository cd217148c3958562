/*
 * Shows a TV guide as a horizontal RecyclerView driven by the injected ChannelGuideAdapter, with
 * the selected program's time and title above it. GuideViewModel LiveData is observed only between
 * onResume and onPause: channel lists go to setChannels, program maps to onProgramsLoaded and
 * poller ticks to onDataChanged. The adapter's own program and channel LiveData feed showProgram
 * and showChannel, which pass the pick to the activity-scoped ChannelSelectionViewModel. All keys
 * reach handleKey through one focus-trapping view, so D-pad arrows become adapter scroll calls
 * rather than focus moves. The adapter and view model factory must be injected before onCreateView
 * uses them.
 */
package app.guide5;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.guide3.ChannelSelectionViewModel;
import app.guide3.GuideViewModel;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;
import app.ui.binding.ListGuideFragmentBinding;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.event.OnDateSelectedEvent;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import org.threeten.bp.Instant;

import timber.log.Timber;

public class GuideFragment extends AnimatedFragment implements ChannelGuideAdapter.ChannelFilter {


    /**
     * View binding inflated in onCreateView; every handler below reads the guide list and labels
     * through it, so none of them may run before that.
     */
    ListGuideFragmentBinding binding;

    /**
     * Injected before onCreateView; it owns the channel rows and receives the scroll, selection
     * and program calls made below.
     */
    ChannelGuideAdapter adapter;

    /**
     * Used in onCreateView to build viewModel, which replaces any view model injected into the
     * field below.
     */
    ViewModelProvider.Factory viewModelFactory;
    GuideViewModel viewModel;
    private ChannelSelectionViewModel channelSelectionViewModel;
    /**
     * The channels stream observed since the last resume; each resume builds a new one.
     */
    private LiveData<List<Channel>> channelsData;

    /**
     * Pixel sizes read from dimension resources in onCreateView; applyPadding puts the two
     * paddings on the guide's left and right sides.
     */
    int channelWidth;
    int paddingLeft;
    int paddingRight;


    /**
     * Marks a load as in progress once a single scroll step moves more than 20 px sideways, and
     * clears it when scrolling stops. While the mark is set, matches refuses EPG requests; when it
     * clears, the adapter's selection is refreshed from the guide's layout manager.
     */
    private final LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener(20) {
        @Override
        public void onLoadStateChanged(boolean isLoading) {
            if (!isLoading && adapter != null && binding.guide != null) {
                adapter.refreshSelection((LinearLayoutManager) binding.guide.getLayoutManager());
            }
        }
    };

    /**
     * Number of items the guide width is divided into: a 1400 px wide guide gives items of 1400 /
     * 3.5 = 400 px.
     */
    float visibleColumns = 3.5f;


    /**
     * While the guide list holds focus, returns the focused view itself so that focus search stays
     * where it is; otherwise it returns null.
     */
    private View handleFocusSearch(View focused, int direction) {
        return binding.guide.hasFocus() ? focused : null;
    }

    /**
     * When the RecyclerView itself takes focus, focus is handed to focusedItem, the view that
     * carries the key listener, so keys keep reaching handleKey.
     */
    private void handleFocusChange(View oldFocus, View newFocus) {
        if (newFocus instanceof RecyclerView) {
            binding.focusedItem.requestFocus();
        }
    }

    /**
     * Latest channel and program reported by the adapter's LiveData; the center key selects a
     * program only when both are set.
     */
    private Channel selectedChannel;
    private GuideProgram selectedProgram;

    /**
     * Acts on key-down only, and only once the guide has a layout manager. Left and right clear
     * the time and title labels before scrolling, since the shown program changes; down and up ask
     * the adapter to refresh or hide the current program. It always returns false, so the key
     * event is never consumed and default handling still runs.
     */
    private boolean handleKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && binding.guide != null && binding.guide.getLayoutManager() != null) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    binding.programTime.setText("");
                    binding.programTitle.setText("");
                    adapter.scrollForward((LinearLayoutManager) binding.guide.getLayoutManager(), binding.guide.getContext());
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    binding.programTime.setText("");
                    binding.programTitle.setText("");
                    adapter.scrollBackward((LinearLayoutManager) binding.guide.getLayoutManager(), binding.guide.getContext());
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    adapter.refreshCurrentProgram((LinearLayoutManager) binding.guide.getLayoutManager());
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    adapter.hideProgram((LinearLayoutManager) binding.guide.getLayoutManager());
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (selectedChannel != null && selectedProgram != null) {
                        channelSelectionViewModel.selectProgram(selectedChannel, selectedProgram);
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * Pushes each channel's program list into the adapter by channel id. An exception from the
     * adapter is logged and ends the loop, so channels later in the iteration keep their old
     * programs until the next map arrives.
     */
    private void onProgramsLoaded(final ConcurrentHashMap<String, List<GuideProgram>> entries){

        if ( entries != null) {
            try {
                for (String channelId  : entries.keySet()) {
                    if (channelId != null) adapter.setPrograms(channelId, entries.get(channelId));
                }
            } catch (Exception e) {
                Timber.e("Exception: %s", e.toString());
            }
        }

    }

    /**
     * Poller tick: redraws every row only when the adapter has items and neither the adapter nor
     * the guide list is scrolling. A tick that arrives during a scroll is dropped, not deferred,
     * and the redraw waits for the next tick.
     */
    private void onDataChanged(Instant event) {
        if (adapter != null && adapter.getItemCount() > 0 && !adapter.isScrolling() && !isScrolling) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Observer for the guide entries stream; a null response is skipped.
     */
    private static void checkResponse(ApiResponse response) {
        if ( response != null) {
            response.isSuccessful();
        }
    }
    /**
     * Position the guide returns to on the next global layout. It is updated when a scroll settles
     * or an edge is reached, and 0 means no position has been saved.
     */
    private int currentPosition = 0;
    /**
     * True from the first non-idle scroll state until the list is idle again; onDataChanged skips
     * redraws while it is set.
     */
    private boolean isScrolling = false;


    /**
     * Keeps the program for the center key, shows its start time and title, and forwards the
     * channel and program to the shared view model once a channel is known. A null program leaves
     * the labels as they were.
     */
    private void showProgram(GuideProgram program) {
        if ( program != null) {
            selectedProgram = program;
            binding.programTime.setText(ProgramTitleFormatter.formatTime(program.getStart()));

            binding.programTitle.setText(program.title());
            if ( selectedChannel != null) {
                selectedChannel.getID();
                channelSelectionViewModel.selectChannelProgram(selectedChannel, program);
            }
        }
    }

    /**
     * Stores the channel even when it is null, then asks the adapter to update its selected
     * program from the guide's layout manager.
     */
    private void showChannel(Channel channel) {
        selectedChannel = channel;
        if ( binding.guide != null && binding.guide.getLayoutManager() != null ) {
            adapter.updateSelectedProgram((LinearLayoutManager) binding.guide.getLayoutManager());
        }
    }

    /**
     * Jumps to the position the adapter computes for the current program; does nothing when there
     * are no channels or no layout manager.
     */
    private void scrollToCurrentProgram() {

        if ( adapter.getChannelCount() > 0 && binding.guide != null && binding.guide.getLayoutManager() != null) {
            currentPosition = adapter.findCurrentPosition(binding.guide.getLayoutManager());
            adapter.scrollToPosition(currentPosition,(LinearLayoutManager) binding.guide.getLayoutManager(), binding.guide.getContext());
        }
    }


    /**
     * When scrolling stops, saves the first visible position and asks the adapter to select the
     * channel there; any other state marks the list as scrolling. A list with nothing visible
     * reports -1 and keeps the old position.
     */
    private final EdgeScrollListener scrollListener = new EdgeScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : -1;
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    currentPosition = firstVisibleItemPosition;
                    adapter.updateSelectedChannel(layoutManager);
                }
            } else {
                isScrolling = true;
            }
        }

        @Override
        protected void onEdgeReached(EdgeScrollListener.Edge edge, int position) {
            Timber.d("Scrolled to %d", position);

            currentPosition = position;
        }
    };

    /**
     * Run by post so that the guide has been measured; a width of 0 would make every item 0 px
     * wide.
     */
    private void updateVisibleColumns() {
        adapter.setItemWidth((int) (binding.guide.getWidth() / visibleColumns));
    }

    /**
     * Turning off clip-to-padding lets items draw inside the side padding instead of being cut off
     * at its edge.
     */
    private void applyPadding() {
        binding.guide.setClipToPadding(false);
        binding.guide.setPadding(paddingLeft, 0, paddingRight, 0);
    }


    /**
     * Reacts only to a different list object, compared by reference, so a new list holding the
     * same channels is still applied. The first channel is selected when any exist, and an empty
     * list selects nothing. The jump to the current program is posted, so it runs after this
     * observer call has returned.
     */
    public void setChannels(List<Channel> channels) {
        if (adapter.getChannels() != channels) {
            adapter.updateChannels(channels);
            if (channels.size() > 0) {
                adapter.selectChannel(channels.get(0));
            }

            binding.overlayHolder.post(() -> {
                scrollToCurrentProgram();
            });

        }

    }

    /**
     * Wires the guide list: horizontal layout, this fragment as the adapter's channel filter,
     * scroll listeners, side padding, snap behavior and item width, then a one-time scroll on the
     * next global layout.
     */
    private void setupRecyclerView() {
        adapter.setChannelFilter(this);
        if (binding.guide.getLayoutManager() == null) {
            binding.guide.setLayoutManager(new LinearLayoutManager(binding.guide.getContext(), RecyclerView.HORIZONTAL, false));
        }
        if (binding.guide.getAdapter() == null) {
            binding.guide.setAdapter(adapter);
        }


        // Removing each listener first means a repeated setup never registers it twice.
        binding.guide.removeOnScrollListener(loadMoreListener);
        binding.guide.addOnScrollListener(loadMoreListener);

        binding.guide.removeOnScrollListener(scrollListener);
        binding.guide.addOnScrollListener(scrollListener);

        binding.guide.post(() -> applyPadding());

        // LinearSnapHelper installs itself as the fling listener and throws if one is already set,
        // so it is attached only when none is.
        if (binding.guide.getOnFlingListener() == null) {
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(binding.guide);
        }

        // wait for next layout so that guide width > 0
        if ( binding.guide.getWidth() > 0 ) {
            Timber.d("Guide layout width Already known!");
            // Width is already measured, so the item width is set now: a 1050 px guide gives 1050
            // / 3.5 = 300 px items.
            adapter.setItemWidth((int) (binding.guide.getWidth() / visibleColumns));
        } else {
            binding.guide.post(() -> updateVisibleColumns());
        }

        binding.guide.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remove the listener to avoid multiple calls
                binding.guide.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                RecyclerView.LayoutManager layoutManager = binding.guide.getLayoutManager();
                // A saved position of 0 counts as none; the fallback target Integer.MAX_VALUE / 2
                // is 1073741823.
                if (currentPosition > 0) {
                    layoutManager.scrollToPosition(currentPosition);
                } else {
                    // no saved position yet: start from the middle of the list
                    layoutManager.scrollToPosition(Integer.MAX_VALUE / 2);
                }
            }
        });
    }

    /**
     * Unregisters from the event bus only if registered, pairing with the guarded registration in
     * onStart.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The binding is inflated anew on every call, so the view tree below is fresh each time
        // the view is created.
        binding = ListGuideFragmentBinding.inflate(inflater, container, false);
        ResourceHelper resourceHelper = ResourceHelper.from(inflater);
        channelWidth = resourceHelper.getDimensionPixelSize(R.dimen.epg_channel_layout_width);
        paddingLeft = resourceHelper.getDimensionPixelSize(R.dimen.padding_list_guide_left);
        paddingRight = resourceHelper.getDimensionPixelSize(R.dimen.padding_list_guide_right);

        // Builds a fresh GuideViewModel from the injected factory, replacing any injected one.
        // ChannelSelectionViewModel comes from the activity's store, so it is shared with the
        // other fragments of that activity.
        viewModel = viewModelFactory.create(GuideViewModel.class);
        channelSelectionViewModel = new ViewModelProvider(requireActivity()).get(ChannelSelectionViewModel.class);

        //setup only if not previously created
        if (binding.guide.getAdapter() == null) {
            setupRecyclerView();

            binding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> handleFocusChange(oldFocus, newFocus));
            binding.browseFrame.setOnFocusSearchListener((focused, direction) -> handleFocusSearch(focused, direction));

            // Points every D-pad direction back at focusedItem, so focus never leaves it and the
            // arrows arrive at handleKey as scroll commands.
            binding.focusedItem.setNextFocusRightId(binding.focusedItem.getId());
            binding.focusedItem.setNextFocusLeftId(binding.focusedItem.getId());
            binding.focusedItem.setNextFocusUpId(binding.focusedItem.getId());
            binding.focusedItem.setNextFocusDownId(binding.focusedItem.getId());
            binding.focusedItem.setOnKeyListener((view, keyCode, event) -> handleKey(view, keyCode, event));

        } else {
            // Otherwise only focus is restored to the key-handling view.
            binding.focusedItem.requestFocus();
        }

        return binding.getRoot();
    }


    /**
     * Channel filter callback from the adapter. While a fast scroll is marked as loading, it
     * refuses the channel without requesting anything; otherwise it requests that channel's EPG
     * and accepts it.
     */
    @Override
    public boolean matches(Channel channel) {
        if (!loadMoreListener.isLoading()) {
            viewModel.loadChannelEpg(channel);
            return true;
        } else {
            return false;
        }
    }



    /**
     * Runs on the main thread. Removing the sticky event keeps it from being delivered again when
     * onStart registers this fragment the next time; the selected date-time becomes the adapter's
     * current time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectedEvent(OnDateSelectedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        adapter.setCurrentTime(event.getZonedDateTime());
    }


    @Override
    public void onResume() {
        super.onResume();



        // The stream is kept in a field so that onPause removes observers from the same instance
        // observed here.
        channelsData = viewModel.getChannelsData();
        channelsData.observe(self(), this::setChannels);
        viewModel.getProgramsMap().observe(self(), this::onProgramsLoaded);
        viewModel.getPollerData().observe(self(), this::onDataChanged);
        viewModel.getGuideEntries().observe(self(), GuideFragment::checkResponse);

        // The adapter's own selection streams drive the labels and the shared selection.
        adapter.getProgramLiveData().observe(self(), this::showProgram);
        adapter.getChannelLiveData().observe(self(), this::showChannel);

    }

    /**
     * Removes the observers onResume adds, so the next resume does not stack a second set.
     */
    @Override
    public void onPause() {
        super.onPause();
        channelsData.removeObservers(self());
        viewModel.getProgramsMap().removeObservers(self());
        viewModel.getPollerData().removeObservers(self());
        viewModel.getGuideEntries().removeObservers(self());

        adapter.getProgramLiveData().removeObservers(self());
        adapter.getChannelLiveData().removeObservers(self());
    }

    @Override
    public void onStart() {
        super.onStart();


        // EventBus throws when an already registered subscriber registers again, so this check
        // keeps a repeated start from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
