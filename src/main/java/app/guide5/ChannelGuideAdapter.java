/*
 * Binds a list of channel rows, each holding its own vertical list of programs, and keeps those
 * per-row program lists aligned to one shared currentTime. Per-channel state (program adapter,
 * layout manager, highlight flag) lives in a small LRU cache keyed by channel ID; onBindViewHolder
 * creates or reuses that state and writes it back, and eviction tears down its views. One scroll
 * listener, shared by every program list, recenters on idle and realigns the other rows. The
 * selected channel and program are published through two MediatorLiveData fields, and callers
 * drive navigation by passing the outer layout manager, whose first visible row is taken as
 * current.
 */
package app.guide5;

import android.content.Context;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.ChannelProgram;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseListAdapter;
import adapter.MappedListAdapter;
import app.tv.ProgramStartComparator;
import app.tv.ProgramStatusResolver;
import app.tv.ResourceHelper;
import app.ui.binding.ChannelItemBinding;
import app.config.AppConfig;
import app.repository.AppRepository;
import com.bumptech.glide.Glide;
import timber.log.Timber;
import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.ZonedDateTime;

public class ChannelGuideAdapter extends MappedListAdapter<Channel, ChannelViewHolder> {
    private final ProgramStatusResolver repository;
    private final AppConfig loader;
    /**
     * At most 9 channel states are kept, so binding a tenth channel drops the least recently used
     * one.
     */
    private final LruCache<String, ChannelState> programDataCache = new LruCache<String, ChannelState>(9) {
        @Override
        protected void entryRemoved(boolean evicted, String key, ChannelState oldValue, ChannelState newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            Timber.d("evicted programData %b", evicted);
            // Runs only when an entry is dropped without replacement (eviction, evictAll); a put
            // that replaces a key, including rebinding the same state object, passes a non-null
            // newValue and keeps the old views alive.
            if (oldValue != null && newValue == null) {
                ProgramAdapter adapter = oldValue.adapter;
                if (adapter != null) {
                    // Clearing the click listener and items releases the dropped adapter's
                    // programs; the layout manager loses its child views and the state loses its
                    // reference to it.
                    adapter.setProgramClickListener(null);
                    oldValue.adapter.setItems(null);
                }

                LinearLayoutManager layoutManager = oldValue.layoutManager;
                if (layoutManager != null) {
                    layoutManager.removeAllViews();
                    oldValue.layoutManager = null;
                }
            }

        }
    };
    /**
     * Receives the program under the highlight after a program list settles, or the program
     * spanning currentTime for the selected channel.
     */
    private final androidx.lifecycle.MediatorLiveData<GuideProgram> programLiveData = new androidx.lifecycle.MediatorLiveData<>();
    /**
     * Holds the selected channel; onBindViewHolder and findCurrentPosition read its value, so
     * posting here changes which row is treated as selected.
     */
    private final androidx.lifecycle.MediatorLiveData<Channel> channelLiveData = new androidx.lifecycle.MediatorLiveData<>();
    private final ProgramStartComparator selectionHelper = new ProgramStartComparator();
    /**
     * These four are read from resources in onCreateViewHolder, so they stay zero or null until
     * the first row is created.
     */
    int logoWidth;
    int highlightOffset;
    int itemHeight;
    String unknownChannelName;
    /**
     * Computed once from a laid-out list height and reset by setItemWidth; zero means the value is
     * not known yet.
     */
    int paddingBottom = 0;
    int itemWidth = 0;
    /**
     * Binding of the most recently created row; several methods below borrow its root's Context.
     */
    ChannelItemBinding binding;
    private final AppRepository imageUrlBuilder;
    /**
     * The shared time every program list scrolls to; moved by an idle scroll or by setCurrentTime.
     */
    private ZonedDateTime currentTime = ZonedDateTime.now();
    private ChannelFilter channelFilter;
    private ItemClickListener<ChannelProgram> programListener;
    private boolean scrolling = false;
    private List<String> pendingIds = new ArrayList<>();
    /**
     * Passed to every program adapter so clicks reach whatever programListener holds at click
     * time; a null listener drops the click.
     */
    private final ItemClickListener<ChannelProgram> innerListener = new ItemClickListener<ChannelProgram>() {
        public void onItemClick(int position, ChannelProgram channelProgram) {
            if (programListener != null)
                programListener.onItemClick(position, channelProgram);
        }
    };
    /**
     * One instance is registered on every program list, so lastState and lastStartTime are shared
     * by all rows.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        private ZonedDateTime lastStartTime;
        int lastState = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Timber.d("scroll state change %s, %d", recyclerView.toString(), newState);
            // Repeated reports of the same state are ignored, and any non-idle state marks the
            // guide as scrolling.
            if (lastState != newState) {
                lastState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    Context context = recyclerView.getContext();
                    if (layoutManager != null) {
                        // Shifts the children up by half an item height before measuring the last
                        // fully visible item; itemHeight 120 gives an offset of -60, and 121 also
                        // gives -60 because the division is integer.
                        int preScroll = (int) -(itemHeight / 2);
                        layoutManager.offsetChildrenVertical(preScroll);
                        int bottomVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        ProgramAdapter adapter = (ProgramAdapter) recyclerView.getAdapter();
                        if (adapter != null) {

                            // Positions past the item count are pulled back to the last item, and
                            // -1, meaning no fully visible item, ends the handler.
                            if (adapter.getItemCount() < bottomVisibleItem)
                                bottomVisibleItem = adapter.getItemCount() - 1;

                            if (bottomVisibleItem < 0)
                                return;

                            GuideProgram bottomProgram = adapter.getItem(bottomVisibleItem);
                            programLiveData.postValue(bottomProgram);

                            // A live program pins the guide to now; otherwise the guide moves to
                            // the start of that program.
                            if (repository.isLive(bottomProgram))
                                currentTime = ZonedDateTime.now();
                            else {
                                currentTime = bottomProgram.start;
                            }

                            adapter.scrollToTime(layoutManager, currentTime, null, context, false);

                            // Realignment runs only when the scrolled list's adapter is in the
                            // cache; every data index is then scrolled to the new currentTime with
                            // that list's channel ID, and rows without a layout manager are
                            // skipped.
                            int index = indexOfAdapter(adapter);
                            if (index > -1) {
                                for (int i = 0; i < getDataCount(); i++) {
                                    refreshPrograms(i, adapter.getChannelId(), context);
                                }
                            }
                        }
                    }
                } else {
                    scrolling = true;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int bottomVisibleItem = 0;
            if (layoutManager != null)
                bottomVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            ProgramAdapter adapter = (ProgramAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                if (adapter.getItemCount() < bottomVisibleItem)
                    bottomVisibleItem = adapter.getItemCount() - 1;

                if (bottomVisibleItem < 0)
                    return;

                GuideProgram bottomProgram = adapter.getItem(bottomVisibleItem);
                // Records the start of the last fully visible program on each scroll step; a null
                // program leaves the previous value.
                if (bottomProgram != null)
                    lastStartTime = bottomProgram.start;
            }
        }
    };

    public ChannelGuideAdapter(ProgramStatusResolver repository, AppConfig loader, AppRepository imageUrlBuilder) {
        this.repository = repository;
        this.loader = loader;
        this.imageUrlBuilder = imageUrlBuilder;
    }

    /**
     * Returns the cached state for a data index or, when the channel is not cached, a new state
     * that is not stored; only onBindViewHolder puts states into the cache. Indexes outside 0 to
     * getItemCount() - 1 give null.
     */
    private ChannelState getProgramData(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }

        Channel channel = this.getItem(position);

        ChannelState state = programDataCache.get(channel.ID);
        if (state == null) {
            state = new ChannelState(channel);
        } else {
            // A cached state takes the current Channel object for this index, replacing the one it
            // was built with.
            state.channel = channel;
        }

        return state;
    }

    /**
     * Top padding places the first program at the highlight, and bottom padding lets the last
     * program scroll up to it. A list height of 600 with highlightOffset 100 and itemHeight 120
     * gives 380; a list not yet laid out reports height 0 and leaves the padding at 0 until a
     * later bind.
     */
    private void applyPadding(RecyclerView programList) {
        if (paddingBottom <= 0) {
            int height = programList.getHeight();
            if (height > 0) {
                paddingBottom = height - highlightOffset - itemHeight;
            }
        }

        programList.setPadding(0, highlightOffset, 0, paddingBottom);
    }

    /**
     * Does nothing for a row without a layout manager or adapter, which includes any channel not
     * in the cache.
     */
    private void refreshPrograms(int idx, String channel, Context context) {
        ChannelState programData = getProgramData(idx);
        LinearLayoutManager layoutManager = programData.layoutManager;
        if (layoutManager != null) {
            ProgramAdapter adapter = programData.adapter;
            if (adapter != null) {
                adapter.scrollToTime(layoutManager, currentTime, channel, context, false);
            }
        }
    }

    private boolean isHighlighted(Channel channel) {
        return channelFilter != null && channelFilter.matches(channel);
    }

    public androidx.lifecycle.MediatorLiveData<Channel> getChannelLiveData() {
        return channelLiveData;
    }

    public androidx.lifecycle.MediatorLiveData<GuideProgram> getProgramLiveData() {
        return programLiveData;
    }

    /**
     * Linear search over the data indexes, where each cache lookup also marks that entry as
     * recently used; a null or uncached adapter gives -1.
     */
    public int indexOfAdapter(ProgramAdapter adapter) {
        if (adapter != null) {
            for (int i = 0; i < getDataCount(); i++) {
                Channel channel = items.get(i);
                ChannelState state = programDataCache.get(channel.ID);
                if (state != null) {
                    if (adapter.equals(state.adapter))
                        return i;
                }
            }
        }

        return -1;
    }

    public void selectChannel(Channel channel) {
        channelLiveData.postValue(channel);
    }

    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // A width set through setItemWidth overrides the inflated layout, while 0 keeps the
        // layout's own width.
        if (itemWidth > 0)
            holder.itemView.getLayoutParams().width = itemWidth;

        applyPadding(holder.binding.programList);

        if (getDataCount() > 0) {
            ChannelState programData = getProgramData(toDataIndex(position));
            Channel channel = programData.channel;

            // The list gets a fresh layout manager on every bind; clearing it first detaches the
            // old one, and the new one is stored so later scroll calls reach this view.
            holder.binding.programList.setLayoutManager(null);
            programData.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.binding.programList.setLayoutManager(programData.layoutManager);

            String title = channel.getName();
            if (StringUtils.isEmpty(title))
                title = this.unknownChannelName;

            String logoPath = imageUrlBuilder.channelLogoSelector().selectLogo(channel.images);

            holder.binding.channelTitle.setText(title);
            Glide.with(holder.binding.channelLogo.getContext()).load(imageUrlBuilder.buildImageUrl(logoPath, logoWidth)).into(holder.binding.channelLogo);

            ProgramAdapter adapter = programData.adapter;
            // A new adapter starts with the loading indicator; a negative item count is also shown
            // as loading, zero shows the empty message, and a positive count hides both.
            if (adapter == null) {
                holder.binding.loaderMoreData.setVisibility(View.VISIBLE);
                holder.binding.noProgramData.setVisibility(View.INVISIBLE);

                adapter = new ProgramAdapter(channel, repository);
                programData.adapter = adapter;
                adapter.setProgramClickListener(innerListener);
            } else if (adapter.getItemCount() < 0) {
                holder.binding.loaderMoreData.setVisibility(View.VISIBLE);
                holder.binding.noProgramData.setVisibility(View.INVISIBLE);
            } else if (adapter.getItemCount() == 0) {
                holder.binding.loaderMoreData.setVisibility(View.GONE);
                holder.binding.noProgramData.setVisibility(View.VISIBLE);
            } else {
                holder.binding.loaderMoreData.setVisibility(View.GONE);
                holder.binding.noProgramData.setVisibility(View.INVISIBLE);
            }

            // Once true, scrolled stays true here; only updateHighlights with force can clear it
            // again.
            if (!programData.scrolled) {
                programData.scrolled = isHighlighted(channel);
            }

            //sets initial time to the adapter
            adapter.setCurrentTime(currentTime);

            //save state and reset adapter
            programDataCache.put(channel.ID, programData);
            // The preceding put can evict the least recently used channel and tear down its list
            // views before this list gets its adapter.
            holder.binding.programList.setAdapter(adapter);

            // For the channel matching channelLiveData.getValue(), programs strictly spanning currentTime
            // are published. A program starting exactly at currentTime is not, and if several
            // match, the last one wins.
            if (channelLiveData.getValue() != null) {
                if (channelLiveData.getValue().ID.equals(channel.ID)) {
                    if (adapter.getPrograms() != null) {
                        for (GuideProgram guideProgram : adapter.getPrograms()) {
                            if (guideProgram.start().isBefore(currentTime) && guideProgram.end.isAfter(currentTime)) {
                                programLiveData.postValue(guideProgram);
                            }
                        }
                    }
                }
            }

            // scrolls the program list to the current time
            adapter.scrollToTime(holder.binding.programList.getLayoutManager(), currentTime, null, context, false);
            // Forces the program list to rebind with the currentTime just set.
            adapter.notifyDataSetChanged();
        }
    }

    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ChannelViewHolder holder = new ChannelViewHolder(binding);

        // Dimensions are reread for every new row, so all rows share the values from the latest
        // one created.
        ResourceHelper resources = ResourceHelper.from(parent);
        logoWidth = resources.getDimension(R.dimen.channel_logo_width);

        highlightOffset = resources.getDimension(R.dimen.program_item_highlight_offset);
        itemHeight = resources.getDimension(R.dimen.program_item_height);
        unknownChannelName = resources.getString(R.string.unknown_channel);

        // Removing before adding keeps the shared listener from being registered twice on one
        // list.
        holder.binding.programList.removeOnScrollListener(scrollListener);
        holder.binding.programList.addOnScrollListener(scrollListener);

        return holder;
    }

    /**
     * Advances the program list of the first visible channel row; nothing happens before a row is
     * created or when that channel has no cached list.
     */
    public void refreshCurrentProgram(LinearLayoutManager layoutManager) {

        int idx = toDataIndex(layoutManager.findFirstVisibleItemPosition());
        ChannelState channelState = getProgramData(idx);
        if (channelState != null && channelState.layoutManager != null && channelState.adapter != null) {
            if (binding != null && binding.getRoot().getContext() != null)
                channelState.adapter.smoothScrollForward(channelState.layoutManager, binding.getRoot().getContext());
        }
    }

    public void scrollForward(LinearLayoutManager layoutManager, Context context) {
        int bottomIndex = layoutManager.findFirstVisibleItemPosition();
        // When no row is visible the first position is -1, so nextIndex is 0 and no scroll starts.
        int nextIndex = bottomIndex + 1;
        if (nextIndex > 0)
            this.scrollToPosition(nextIndex, layoutManager, context);
    }

    public void scrollToPosition(int position, final LinearLayoutManager manager, Context context) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        try {
            // A NullPointerException from starting the scroll is discarded, which leaves the list
            // where it is.
            manager.startSmoothScroll(smoothScroller);
        } catch (NullPointerException ignored) {
        }
    }

    public void scrollBackward(LinearLayoutManager layoutManager, Context context) {
        int topIndex = layoutManager.findFirstVisibleItemPosition();
        int forwardIndex = topIndex - 1;

        // At the first row, or with no row visible, there is nowhere earlier to scroll to.
        if (forwardIndex >= 0) {
            this.scrollToPosition(forwardIndex, layoutManager, context);
        }
    }

    public void hideProgram(LinearLayoutManager layoutManager) {
        int idx = toDataIndex(layoutManager.findFirstVisibleItemPosition());
        ChannelState channelState = getProgramData(idx);
        // A channel never bound, or evicted from the cache, has no list to scroll yet.
        if (channelState != null && (channelState.layoutManager == null || channelState.adapter == null))
            return;
        // Scrolls the first visible channel's program list backward, borrowing the Context of the
        // last created row.
        if (channelState != null) {
            channelState.adapter.smoothScrollBackward(channelState.layoutManager, binding.getRoot().getContext());
        }
    }

    public void setChannelFilter(ChannelFilter channelFilter) {
        this.channelFilter = channelFilter;
    }

    /**
     * A changed width also clears paddingBottom so the next binds measure it again.
     */
    public void setItemWidth(int width) {
        if (itemWidth != width) {
            itemWidth = width;
            paddingBottom = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinding every row applies the new time to each program adapter and scrolls each list to
     * it.
     */
    public void setCurrentTime(ZonedDateTime currentTime) {
        this.currentTime = currentTime;
        notifyDataSetChanged();
    }

    public void updateHighlights(LinearLayoutManager layoutManager) {
        updateHighlights(layoutManager, false);
    }

    /**
     * updates scroll state for channel items in viewport
     */
    public void updateHighlights(LinearLayoutManager layoutManager, boolean force) {
        // Covers the data indexes from the last fully visible row to the last partly visible row;
        // if the first index maps above the second, the loop does not run.
        int topVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        int bottomVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (getDataCount() <= 0)
            return;

        int topIndex = toDataIndex(topVisibleItem);

        int bottomIndex = toDataIndex(bottomVisibleItem);

        for (int i = topIndex; i <= bottomIndex; i++) {
            String channel = getItem(i).ID;
            ChannelState state = getProgramDataById(channel);
            // Only cached channels with an adapter are updated, and without force a channel
            // already marked scrolled is left as it is.
            if (state != null && (!state.scrolled || force) && state.adapter != null) {
                if (state.channel != null)
                    state.scrolled = isHighlighted(state.channel);
            }
        }
    }

    @Override
    public void setItems(List<Channel> channels) {
        items = channels;
        // Clearing the cache runs entryRemoved for every state, releasing the old program lists
        // before the rows rebind.
        programDataCache.evictAll();
        notifyDataSetChanged();
    }

    /**
     * Programs for a channel that is not cached or has no adapter yet are dropped; otherwise every
     * row rebinds to show them.
     */
    public void setPrograms(String channelId, List<GuideProgram> programs) {
        ChannelState state = getProgramDataById(channelId);
        if (state != null) {
            BaseListAdapter adapter = state.adapter;
            if (adapter != null) {
                adapter.setItems(programs);
                notifyDataSetChanged();
            }
        }
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * Publishes the channel in the first visible row as the selected channel.
     */
    public void updateSelectedChannel(LinearLayoutManager layoutManager) {
        int idx = toDataIndex(layoutManager.findFirstVisibleItemPosition());
        ChannelState programData = getProgramData(idx);
        if (programData != null)
            channelLiveData.postValue(programData.channel);
    }

    /**
     * Publishes whichever program the first visible channel's adapter reports as its first visible
     * one.
     */
    public void updateSelectedProgram(LinearLayoutManager layoutManager) {
        int idx = toDataIndex(layoutManager.findFirstVisibleItemPosition());
        ChannelState programData = getProgramData(idx);
        if (programData != null) {
            ProgramAdapter adapter = programData.adapter;
            if (adapter != null)
                programLiveData.postValue(adapter.getFirstVisibleProgram(programData.layoutManager));
        }
    }

    public void refreshSelection(LinearLayoutManager layoutManager) {
        updateHighlights(layoutManager, true);
    }

    public int getChannelCount() {
        return getDataCount();
    }

    public List<Channel> getChannels() {
        return items;
    }

    public void updateChannels(List<Channel> channels) {
        setItems(channels);
    }

    /**
     * The adapter position of the selected channel (the first one when none is selected) in the
     * loop pass that holds the first visible position, or the middle of the list before layout.
     */
    public int findCurrentPosition(RecyclerView.LayoutManager layoutManager) {
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // Before layout the first position is -1, so the middle of the int range stands in.
        // Subtracting the data index of base gives the first position of its pass, and a selected
        // channel missing from the list gives -1, which falls back to 0.
        int base = first >= 0 ? first : Integer.MAX_VALUE / 2;
        Channel selected = channelLiveData.getValue();
        int index = selected != null && items != null ? items.indexOf(selected) : 0;
        return base - toDataIndex(base) + Math.max(index, 0);
    }

    /**
     * Looks only in the cache, so a channel that was evicted or never bound yields null, as does a
     * null item list.
     */
    public ChannelState getProgramDataById(String channelId) {
        if (items != null) {
            return programDataCache.get(channelId);
        }
        return null;
    }

    public interface ChannelGuideMarker {
    }

    /**
     * Decides which channels count as highlighted; with no filter set, none do.
     */
    public interface ChannelFilter {
        boolean matches(Channel channel);
    }
}
