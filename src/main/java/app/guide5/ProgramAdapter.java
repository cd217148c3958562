/*
 * Binds one channel's programs as rows showing start time, title and a live indicator. A clicked
 * program is wrapped with the channel id into a ChannelProgram for the click listener. The scroll
 * helpers keep no list of their own: callers pass the layout manager to move, and scrollToTime,
 * smoothScrollForward and smoothScrollBackward pick a target from program times or from the first
 * visible row. Click listeners are set on bind, cleared on detach and set again on attach.
 */
package app.guide5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.ui.binding.ProgramItemBinding;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.ChannelProgram;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

public class ProgramAdapter extends BaseListAdapter<GuideProgram, ProgramViewHolder> {

    /**
     * Stored by setCurrentTime; binding compares program times with ZonedDateTime.now() instead of
     * this value.
     */
    private ZonedDateTime currentTime = ZonedDateTime.now();

    private final Channel channel;
    /**
     * Copied from channel.ID at construction, so a null channel fails there.
     */
    private final String channelId;
    private final ProgramStatusResolver programFilter;

    /**
     * Clicks are ignored while this is null.
     */
    private ItemClickListener<ChannelProgram> programClickListener;


    /**
     * Binding always passes NONE.
     */
    private enum ProgramStatus {
        NONE, BLOCKED, SCHEDULED, RECORDED
    }

    public ProgramAdapter(Channel channel, ProgramStatusResolver programFilter) {
        this.channel = channel;
        this.channelId = channel.ID;
        this.programFilter = programFilter;
    }


    private void onProgramClick(GuideProgram program, int pos, View v) {
        if ( programClickListener != null)
        {
            ChannelProgram p = new ChannelProgram();
            p.channelID = channel.ID;
            p.program = program;

            programClickListener.onItemClick(pos,p);
        }
    }


    private void scrollTo(int position, RecyclerView.LayoutManager layoutManager) {
        layoutManager.scrollToPosition(position);
    }

    /**
     * A NullPointerException from startSmoothScroll is caught, so such a failure leaves the list
     * where it is.
     */
    private void smoothScrollTo(int position, RecyclerView.LayoutManager layoutManager, Context context) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        try {
            layoutManager.startSmoothScroll(smoothScroller);
        } catch (NullPointerException npe) {
            // ignored
        }
    }

    /**
     * Hides all four status icons; the status and playable flag passed in do not change that.
     */
    private void updateStatusViews(ProgramViewHolder programViewHolder, ProgramStatus programStatus, boolean isPlayable) {
        programViewHolder.binding.recordedIcon.setVisibility(View.GONE);
        programViewHolder.binding.scheduledIcon.setVisibility( View.GONE);
        programViewHolder.binding.blockedIcon.setVisibility(View.GONE);
        programViewHolder.binding.unavailableIcon.setVisibility(View.GONE);
    }


    public String getChannelId() {
        return channelId;
    }


    /**
     * Returns null when nothing is visible (position -1), when no items are set, or when the
     * position lies past the end of the list.
     */
    public GuideProgram getFirstVisibleProgram(LinearLayoutManager layoutManager) {
        int fistVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (fistVisibleItemPosition >= 0 && items != null && fistVisibleItemPosition < items.size()) {
            return getItem(fistVisibleItemPosition);

        }
        return null;
    }

    /**
     * Scrolls to the program airing at the given time. It runs only when channelId differs from
     * this adapter's own id and items are set. Ended programs are passed over; the first program
     * that contains the time, or that starts after an ended one, becomes the target and ends the
     * search. With 10:00-11:00 and 11:00-12:00, 11:30 lands on index 1; with 10:00-11:00 and
     * 11:30-12:00, 11:15 also lands on index 1, the program after the gap.
     */
    public void scrollToTime(RecyclerView.LayoutManager layoutManager, ZonedDateTime time, String channelId, Context context, boolean smoothScroll) {
        if (this.channelId != null && !this.channelId.equals(channelId) && items != null) {
            int lastCurrentProgram = -1;

            for (int index = 0; index < items.size(); index++) {
                GuideProgram program = items.get(index);

                // These edge cases scroll but do not return: 9:00 before a 10:00 start scrolls to
                // 0 and then matches nothing, and 12:30 after the last end scrolls to the last row
                // before the loop runs out.
                if ( index == 0 ) {
                    if (time.isBefore(program.start)) // start
                    {
                        if (smoothScroll)
                            smoothScrollTo(0, layoutManager, context);
                        else
                            scrollTo(0, layoutManager);
                    }
                } else if ( index == items.size() -1 ) {
                    if (time.isAfter(program.end))
                    {
                        if (smoothScroll)
                            smoothScrollTo(index, layoutManager, context);
                        else
                            scrollTo(index, layoutManager);
                    }
                }

                if (time.isEqual(program.start) || time.isAfter(program.start)) {
                    if (!time.isBefore(program.end)) {
                        lastCurrentProgram = index;
                        continue;
                    }
                } else if (lastCurrentProgram <= -1) {
                    continue;
                }
                if (smoothScroll) {
                    smoothScrollTo(index, layoutManager, context);
                } else {
                    scrollTo(index, layoutManager);
                }
                return;
            }
        }
    }

    /**
     * The title falls back to a string resource when missing. isLive from the status resolver
     * chooses between the live indicator with plain labels, and activated labels without the
     * indicator.
     */
    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        GuideProgram program = getItem(position);

        ChronoZonedDateTime now = ZonedDateTime.now();
        if (program.start != null) {
            holder.binding.programTime.setText(ProgramTitleFormatter.formatTime(program.start));
        }

        boolean isPlayable = programFilter.isLive(program);

        ProgramStatus status = ProgramStatus.NONE;
        updateStatusViews(holder, status, isPlayable);

        String programTitle = program.getTitle();
        if (programTitle != null) {
            holder.binding.programTitle.setText(programTitle);
        } else {
            holder.binding.programTitle.setText(R.string.unknown_channel_short);
        }

        holder.binding.extraIcon.setVisibility(View.GONE);
        holder.binding.badgeIcon.setVisibility(View.GONE);

        if (isPlayable) {
            holder.binding.liveIndicator.setVisibility(View.VISIBLE);

            holder.binding.programTime.setActivated(false);
            holder.binding.programTitle.setActivated(false);
        } else {
            holder.binding.programTime.setActivated(true);
            holder.binding.liveIndicator.setVisibility(View.GONE);
            holder.binding.programTitle.setActivated(program.end == null || !now.isAfter(program.end));
            holder.binding.programTitle.setActivated(true);

        }

        // Captures the position at bind time; onViewAttachedToWindow later replaces the listener
        // using the current adapter position.
        holder.itemView.setOnClickListener((view) -> onProgramClick(program, position, view));


    }


    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgramItemBinding binding = ProgramItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgramViewHolder(binding);
    }


    @Override
    public void onViewDetachedFromWindow(ProgramViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A detached row holds no click callback until it is bound or attached again.
        holder.itemView.setOnClickListener(null);
    }

    /**
     * A row reattached from the recycler's cache is not bound again, so its click listener,
     * cleared on detach, is set here again.
     */
    @Override
    public void onViewAttachedToWindow(ProgramViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // During a pending adapter update this is NO_POSITION, and the row then stays without a
        // listener.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            GuideProgram program = getItem(position);
            holder.itemView.setOnClickListener((view) -> onProgramClick(program, position, view));
        }
    }

    /**
     * findFirstVisibleItemPosition() + 2, so 5 targets 7. A target outside the list does nothing.
     */
    public void smoothScrollForward(LinearLayoutManager layoutManager, Context context) {
        int nextVisiblePosition = layoutManager.findFirstVisibleItemPosition() + 2;
        if (nextVisiblePosition > 0 && items != null && nextVisiblePosition < items.size()) {
            smoothScrollTo(nextVisiblePosition, layoutManager, context);
        }
    }

    /**
     * findFirstVisibleItemPosition() - 1, so 0 gives -1, which is skipped.
     */
    public void smoothScrollBackward(LinearLayoutManager layoutManager, Context context) {
        int prevVisiblePosition = layoutManager.findFirstVisibleItemPosition() - 1;
        if (prevVisiblePosition >= 0 && items != null && prevVisiblePosition < items.size()) {
            smoothScrollTo(prevVisiblePosition, layoutManager, context);
        }
    }



    public void setProgramClickListener(ItemClickListener<ChannelProgram> programClickListener)  {
        this.programClickListener = programClickListener;
    }

    public void setCurrentTime(ZonedDateTime time) {
        currentTime = time;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<GuideProgram> getPrograms() {
        return items;
    }
}
