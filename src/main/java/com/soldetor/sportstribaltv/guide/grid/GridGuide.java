/*
 * Draws a scrollable program guide grid onto a canvas. It shows a left column of channel names and
 * logos, a header of half-hour labels and the date, one clipped row of event rectangles per
 * channel, and a line at the current time. Horizontal pixels map to epoch milliseconds through
 * baseTime and msPerPixel, and vertical pixels map to channel positions through channelTop. onDraw
 * recomputes the visible time window from the scroll offset, draws the layers, then advances the
 * Scroller. D-pad keys change selectedEvent, flip the events' focused/lastSelected flags and call
 * scrollToEvent, and the listener hears about selections and clicks.
 */
package com.soldetor.sportstribaltv.guide.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sportstribal.androidtv.prod.R;

import epg.Channel;
import epg.EpgClickListener;
import epg.EpgData;
import epg.GridGuideState;
import epg.ProgramEvent;

import com.bumptech.glide.Glide;

import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.chrono.ChronoZonedDateTime;

import org.threeten.bp.format.DateTimeFormatter;

import app.repository.AppRepository;

import app.tv.ResourceHelper;

import androidx.core.content.res.ResourcesCompat;

import timber.log.Timber;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

/**
 * A ViewGroup that lays out no children and paints everything itself in onDraw, so every mutable
 * Rect and Paint below is shared state that each draw method overwrites before use.
 */
public class GridGuide extends ViewGroup {
    private final long bufferMillis = 200000L;
    /**
     * Always null; the find methods return it for "not found", so comparing against it is the same
     * as a null check.
     */
    private final ProgramEvent nullEvent = null;
    /**
     * The colours and dimensions below are read once from resources in the constructor and never
     * change afterwards.
     */
    int headerColor;
    int headerBackgroundColor;
    int channelBackgroundColor;
    int eventColor;
    int selectedEventColor;
    int dividerColor;
    int timeTextColor;
    int nowLineColor;
    int primaryTextColor;
    int secondaryTextColor;
    int focusedTextColor;
    int gridLineColor;
    int eventTextSize;
    int timeBarHeight;
    int currentTimeTextSize;
    int timeBarTextSize;
    int timeBarLineWidth;
    /**
     * Horizontal offset from the scroll X at which the no-program text starts.
     */
    int noProgramDataLeft;
    int nowTextColor;
    int focusStrokeColor;
    int channelMargin;
    int channelPadding;
    /**
     * Height of one channel row; rows are stacked with channelMargin between them, as channelTop
     * computes.
     */
    int rowHeight;
    /**
     * Width of the left channel column; xForTime adds it plus two channelMargin to every event x.
     */
    int channelWidth;
    int channelNameWidth;
    int channelNameHeight;
    int channelLogoWidth;
    int channelLogoHeight;
    int channelIconHeight;
    int strokeWidth;
    Drawable placeholderLogo;
    String noProgramText;
    private EpgClickListener epgClickListener;
    private AppRepository imageTool;
    /**
     * Epoch millis that timeAtX maps to x = 0; reset to one day before now whenever
     * updateVisibleRange runs.
     */
    private long baseTime;

    /*
        Milliseconds per pixel relates time with view coordinates.
    */
    private long msPerPixel;
    /**
     * Null until setEPGData; onDraw draws nothing until it reports isLoaded().
     */
    private EpgData epgData;
    /**
     * Recomputed from the scroll X in onDraw, handleKeyEvent and scrollToEvent; used for overlap
     * tests, time labels and clamping the reference time of vertical moves.
     */
    private long visibleStartTime, visibleEndTime;
    /**
     * Set only by updateScrollRange: 45 hours of timeline in pixels.
     */
    private int scrollRange;
    private ProgramEvent selectedEvent;
    /**
     * When true, up/down moves first look for the live event on the target channel instead of the
     * event at selectedTime.
     */
    private boolean selectedIsLive;
    /**
     * Reference time for up/down moves; when null the selected event's start is used instead.
     */
    private ZonedDateTime selectedTime;
    /**
     * Controls the focus stroke and bold text in drawEvent, and makes dispatchKeyEvent swallow
     * key-ups; set by D-pad handling and setEpgFocused, cleared by clearEventFocus.
     */
    private boolean epgFocused;
    /**
     * Down time of the last key down handled here, so the key up of the same press is not handled
     * again.
     */
    private long handledDownTime = -1;
    private List<String> lockedIDs;
    /**
     * Channel ID that selectDefaultChannel looks for.
     */
    private String defaultChannelID;
    /**
     * Asked to fetch data for a visible channel whose events epgData reports as needed; it must be
     * set before such a channel is drawn.
     */
    private ChannelCallback callback;
    /**
     * The rects and paints below are reused on every frame, so each draw method resets the colour,
     * typeface and size it relies on.
     */
    private final Rect channelClipRect;
    private final Rect drawArea;
    private final Rect textBounds;
    private final Paint fillPaint, strokePaint;
    private final TextPaint textPaint;
    /**
     * Logo ID to a square bitmap drawable; filled by the image-load callbacks and read on every
     * draw of a channel.
     */
    private final Map<String, BitmapDrawable> logoCache;
    /**
     * One Glide target per logo ID whose load has not completed; the entry is removed when its
     * bitmap arrives.
     */
    private final Map<String, Target> pendingLogoLoads;
    /**
     * Holds the target scroll position; startScroll only records it, and onDraw moves the view
     * step by step until computeScrollOffset returns false.
     */
    private final Scroller scroller;

    public GridGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridGuide(Context context) {
        this(context, null);
    }

    /**
     * Reads all colours, sizes and drawables first, because updateVisibleRange needs channelWidth
     * and channelMargin to compute msPerPixel.
     */
    public GridGuide(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ResourceHelper resources = ResourceHelper.get(context);


        headerColor = resources.color(R.color.epg_c10);
        headerBackgroundColor = resources.color(R.color.epg_c14);
        channelBackgroundColor = resources.color(R.color.epg_c07);

        eventColor = resources.color(R.color.epg_c04);
        selectedEventColor = resources.color(R.color.epg_c03);

        dividerColor = resources.color(R.color.c06);
        timeTextColor = resources.color(R.color.c06);
        nowLineColor = resources.color(R.color.c07);

        primaryTextColor = resources.color(R.color.epg_c21);
        secondaryTextColor = resources.color(R.color.epg_c22);
        focusedTextColor = resources.color(R.color.epg_c21);

        gridLineColor = resources.color(R.color.epg_c02);
        nowTextColor = resources.color(R.color.epg_c21);

        focusStrokeColor = resources.color(R.color.c02);

        channelMargin = resources.dimension(R.dimen.epg_channel_layout_margin);
        channelPadding = resources.dimension(R.dimen.epg_channel_layout_padding);
        rowHeight = resources.dimension(R.dimen.epg_channel_layout_height);
        channelWidth = resources.dimension(R.dimen.epg_channel_layout_width);
        channelNameWidth = resources.dimension(R.dimen.epg_channel_name_width);
        channelNameHeight = resources.dimension(R.dimen.epg_channel_name_height);
        channelLogoWidth = resources.dimension(R.dimen.epg_channel_logo_width);
        channelLogoHeight = resources.dimension(R.dimen.epg_channel_logo_height);
        channelIconHeight = resources.dimension(R.dimen.epg_channel_icon_height);

        strokeWidth = resources.dimension(R.dimen.stroke_width);

        eventTextSize = resources.dimension(R.dimen.epg_event_layout_text);

        timeBarHeight = resources.dimension(R.dimen.epg_time_bar_height);
        currentTimeTextSize = resources.dimension(R.dimen.epg_current_time_text);
        timeBarTextSize = resources.dimension(R.dimen.epg_time_bar_text);
        timeBarLineWidth = resources.dimension(R.dimen.epg_time_bar_line_width);
        noProgramDataLeft = resources.dimension(R.dimen.no_program_data_left);

        placeholderLogo = resources.drawable(R.drawable.placeholder_channellogo);
        noProgramText = resources.string(R.string.no_program_data);

        // ViewGroup skips onDraw by default; without this call nothing would be painted.
        this.setWillNotDraw(false);
        // The view is not measured yet, so getWidth() is 0 and visibleEndTime equals
        // visibleStartTime until onDraw or a key event recomputes the window.
        this.updateVisibleRange();

        channelClipRect = new Rect();
        drawArea = new Rect();
        textBounds = new Rect();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        logoCache = new HashMap<>();
        pendingLogoLoads = new HashMap<>();
        scroller = new Scroller(context);
        // Friction only affects fling(); the startScroll calls used here run for the duration they
        // pass.
        scroller.setFriction(0.01f);

    }

    /**
     * Covers three cases: the event starts inside the window, ends inside it, or spans it. All
     * bounds are inclusive, so with a window from 10:00 to 13:00 an event from 09:00 to 10:00
     * counts as overlapping through its end.
     */
    private boolean overlapsVisibleRange(long eventStart, long eventEnd) {
        return (eventStart >= this.visibleStartTime && eventStart <= this.visibleEndTime) ||
                (eventEnd >= this.visibleStartTime && eventEnd <= this.visibleEndTime) ||
                (eventStart <= this.visibleStartTime && eventEnd >= this.visibleEndTime);
    }

    /**
     * msPerPixel must be set before baseTime and both before timeAtX, which uses them; the window
     * here is taken from unscrolled x 0 to the view width.
     */
    private void updateVisibleRange() {
        msPerPixel = computeMsPerPixel();
        baseTime = computeBaseTime();
        visibleStartTime = timeAtX(0);
        visibleEndTime = timeAtX(getWidth());
    }

    /**
     * Subtracting channelMargin from the right edge leaves a gap between consecutive events in the
     * same row.
     */
    private void setEventRect(int channelPosition, long start, long end, Rect rect) {
        rect.left = xForTime(start);
        rect.top = channelTop(channelPosition);
        rect.right = xForTime(end) - this.channelMargin;
        rect.bottom = rect.top + this.rowHeight;
    }

    /**
     * Half-open: a time equal to visibleEndTime is treated as off screen.
     */
    private boolean isTimeVisible(long time) {
        return time >= this.visibleStartTime && time < this.visibleEndTime;
    }

    /**
     * Integer division; for example at 6750 ms per pixel the range is 162000000 / 6750 = 24000 px.
     */
    private void updateScrollRange() {
        // 45 hours expressed in pixels
        long range = 162000000L / this.msPerPixel;
        scrollRange = (int) range;
    }

    private void ensureHeight() {
        int bottom = getBottomMostChannelY();
        if (bottom < getHeight()) {
            bottom = getHeight();
        }
    }

    /**
     * With no channels this works out to timeBarHeight, the bottom of the header.
     */
    private int getBottomMostChannelY() {
        return channelTop(epgData.getChannelCount() - 1) + rowHeight;
    }

    /**
     * Uses the display width, not the view width. Example: 1920 px display, channelWidth 300,
     * channelMargin 20 gives 10800000 / 1600 = 6750 ms per pixel; a column as wide as the display
     * would make the divisor zero and throw ArithmeticException.
     */
    private long computeMsPerPixel() {
        // three hours fill the screen width next to the channel column
        return 10800000 / (getResources().getDisplayMetrics().widthPixels - channelWidth - channelMargin);
    }

    /**
     * Events that start before this time map to x values left of the channel column.
     */
    private long computeBaseTime() {
        return ZonedDateTime.now().minusDays(1L).toInstant().toEpochMilli();
    }

    private int getChannelAreaWidth() {
        return channelWidth + channelPadding + channelMargin;
    }

    /**
     * Inverts channelTop. Example with channelMargin 10, timeBarHeight 60, rowHeight 110 and
     * scrollY 500: (500 - 70) / 120 = 3; a negative result near the top is clamped to 0.
     */
    private int getFirstVisibleChannelPosition() {
        int pos = (getScrollY() - channelMargin - timeBarHeight) / (rowHeight + channelMargin);
        return pos < 0 ? 0 : pos;
    }
    /**
     * Returns -1 when there are no channels, so the callers' loops run zero times.
     */
    private int getLastVisibleChannelPosition() {
        int channelCount = epgData.getChannelCount();

        int yVis = getScrollY();
        int lastPosition;
        // Example with the numbers above, scrollY 500 and height 600: (500 + 600 + 60 - 10) / 120
        // = 9.
        lastPosition = (yVis + getHeight() + timeBarHeight - channelMargin) / (channelMargin + rowHeight);
        // Clamped to the last channel; otherwise one more row is added when the bottom edge passes
        // rowHeight * lastPosition, so a partly shown row is still drawn.
        if (lastPosition > (channelCount - 1))
            lastPosition = channelCount - 1;
        else if ((yVis + getHeight()) > ((rowHeight) * lastPosition) && lastPosition < channelCount - 1)
            lastPosition++;
        return lastPosition;
    }

    private int getProgramAreaWidth() {
        return getWidth() - getChannelAreaWidth();
    }

    /**
     * The x of ninety minutes before now; reloadEpgSelection probes the time half a view width to
     * the right of it.
     */
    private int getXPositionStart() {
        return xForTime((long) (System.currentTimeMillis() - 90 * 60 * 1000));
    }

    /**
     * Pads the shorter side with transparent pixels and centres the image; a 200x100 bitmap
     * becomes 200x200 with the source drawn at (0, 50).
     */
    private static Bitmap toSquareBitmap(final Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int dimension = Math.max(width, height);

        final Bitmap finalBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(Color.TRANSPARENT);

        canvas.drawBitmap(bitmap, (dimension - width) / 2, (dimension - height) / 2, null);

        return finalBitmap;
    }

    /**
     * Draws the name and logo for one channel row, and starts an asynchronous logo load when the
     * logo is not cached yet.
     */
    private void drawChannel(final Canvas c, int position, Rect area) {
        area.left = getScrollX() + 106;
        area.top = channelTop(position) + channelNameHeight;
        area.right = area.left;
        area.bottom = area.top + channelNameHeight;

        textPaint.setTextSize(timeBarTextSize);
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        textPaint.setTypeface(typeface);
        textPaint.setColor(primaryTextColor);

        // Left and right are equal, so the horizontal midpoint used for the name below is simply
        // area.left and the text starts there; the baseline sits channelNameHeight and a half
        // below the row top.
        area.left = getScrollX() + 178;
        area.top = channelTop(position) + channelNameHeight;
        area.right = area.left;
        area.bottom = area.top + channelNameHeight;

        final String logoKey = epgData.getChannel(position).getLogoId();
            Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.BOLD);
            textPaint.setTypeface(tf);
            // The name is cut with an ellipsis to channelNameWidth measured with the bold font set
            // just above.
            c.drawText((String) TextUtils.ellipsize(epgData.getChannel(position).getName(), textPaint, channelNameWidth,
                    TextUtils.TruncateAt.END), ((float) area.left + (float) area.right) / 2, ((float) area.top + (float) area.bottom) / 2, textPaint);


        if (logoCache.containsKey(logoKey)) {
            final BitmapDrawable logo = logoCache.get(logoKey);
            area = (fitDrawableRect(area, logo));


            // The cached logo is drawn into a box of channelLogoWidth by channelLogoHeight at a
            // fixed offset from the scroll X and row top, so it stays in the column while the grid
            // scrolls sideways.
            area.left = getScrollX() + 91;
            area.top = channelTop(position) + 16;
            area.right = area.left + channelLogoWidth;
            area.bottom = area.top + channelLogoHeight;

            c.drawBitmap(logo.getBitmap(), null, area, null);
        } else {
            // Only one target is created per logo ID, so later frames reuse the pending entry
            // instead of registering another callback.
            if (!pendingLogoLoads.containsKey(logoKey)) {
                pendingLogoLoads.put(logoKey, new SimpleTarget<BitmapDrawable>() {

                    @Override
                    public void onResourceReady(final BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {

                        // Caches the squared bitmap before refresh(), so the redraw it requests
                        // finds the logo and no longer takes the loading branch.
                        final BitmapDrawable logo = new BitmapDrawable(toSquareBitmap(bitmap.getBitmap()));
                        logoCache.put(logoKey, logo);
                        refresh();
                        pendingLogoLoads.remove(logoKey);
                    }
                });
            }
            // Skipped while imageTool is null; otherwise the load into the pending target is
            // issued on each draw of this row until the entry is removed.
            if (pendingLogoLoads.get(logoKey) != null && imageTool != null) {
                Glide.with(getContext()).load(imageTool.buildImageUrl(logoKey, channelLogoWidth))
                        .placeholder(placeholderLogo)
                        .centerCrop()
                        .error(placeholderLogo)
                        .into(pendingLogoLoads.get(logoKey));
            }
        }

        fillPaint.setColor(this.primaryTextColor);

        area.left = getScrollX() + 378;
        area.top = channelTop(position) + 16;
        area.right = area.left + channelLogoWidth;
        area.bottom = area.top + 16;
    }

    /**
     * Paints the column background, then every visible channel row, asking the callback for data
     * for rows epgData marks as needed.
     */
    private void drawChannelColumn(Canvas c, Rect area) {
        this.textBounds.left = getScrollX();
        this.textBounds.top = getScrollY();
        // area is drawArea, whose left still equals the scroll X here; drawChannel overwrites it
        // only inside the loop below.
        this.textBounds.right = area.left + this.channelWidth;
        this.textBounds.bottom = this.textBounds.top + getHeight();
        fillPaint.setColor(this.channelBackgroundColor);
        c.drawRect(this.textBounds, fillPaint);


        int first = getFirstVisibleChannelPosition();
        int last = getLastVisibleChannelPosition();

        for (int i = first; i <= last; i++) {
            this.drawChannel(c, i, area);
            final Channel channel = epgData.getChannel(i);
            if (epgData.needsData(channel)) {
                // markRequested is called right after the callback so the request is recorded in
                // epgData.
                callback.onChannelDataNeeded(channel.getId());
                epgData.markRequested(channel);
            }
        }
    }

    /**
     * A strip channelMargin tall in headerColor, just under the time bar, across the full view
     * width.
     */
    private void drawDivider(Canvas c, Rect area) {
    area.left = getScrollX();
    area.top = getScrollY() + timeBarHeight;
    area.right = area.left + getWidth();
    area.bottom = area.top + this.channelMargin;

    this.fillPaint.setColor(headerColor);
    c.drawRect(area, this.fillPaint);
}

    /**
     * Fills the event rectangle, strokes it when it is the focused event, then draws the title, or
     * the no-program message for placeholder events. area is overwritten and shrunk in place.
     */
    private void drawEvent(Canvas canvas, int channelPosition, ProgramEvent event, Rect area)
    {
        if (event == null) {
            return;
        }
        long startTime = event.getStart().toInstant().toEpochMilli();
        long endTime = event.getEnd().toInstant().toEpochMilli();
        setEventRect(channelPosition, startTime, endTime, area);

        // Live events get the selected colour whether or not they are selected.
        if(event.isLive()){
            fillPaint.setColor(this.selectedEventColor);
        }else {
            fillPaint.setColor(this.eventColor);
        }

        canvas.drawRect(area, fillPaint);

        // The condition reduces to: the grid has focus and the event either reports isCurrent(),
        // or matches the selected event on both channel ID and program ID.
        if (this.epgFocused && ((event.isCurrent() || (this.selectedEvent != null && event.getChannel().getId().equals(this.selectedEvent.getChannel().getId()) && event.getProgram() != null)) && (event.isCurrent() || (this.selectedEvent != null && this.selectedEvent.getProgram() != null && event.getProgram().getID().equals(this.selectedEvent.getProgram().ID()))))) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(this.focusStrokeColor);
            strokePaint.setStrokeWidth(strokeWidth);

            // The stroke is centred on the edges, so without the 2 px inset half of the top and
            // bottom lines would fall outside the row clip set in drawEvents.
            area.top = area.top + 2;
            area.bottom = area.bottom - 2;

            canvas.drawRect(area, strokePaint);
        }
        // Inset for the text only; the earlier vertical inset also stays in effect.
        area.left += channelPadding + 16;
        area.right -= channelPadding;

        // An event whose program ID equals its channel ID is a placeholder. It shows the
        // no-program text, and the listener is re-notified of the selected event on every frame
        // that draws one.
        if (event.getProgram() != null && event.getProgram().getID().equals(event.getChannel().getId())) {
            drawNoProgramMessage(canvas, channelPosition, area);

            if(epgClickListener != null && selectedEvent != null) {
                epgClickListener.onEventSelected(selectedEvent);
            }
        } else {
            // Same match as the stroke test, without the focus check: a current event, or one with
            // the selected event's channel and program IDs.
            if (event.isCurrent() || (event.getChannel() != null && this.selectedEvent != null && this.selectedEvent.getChannel() != null && event.getChannel().getId().equals(this.selectedEvent.getChannel().getId()) && event.getProgram() != null && this.selectedEvent != null && this.selectedEvent.getProgram() != null && event.getProgram().getID().equals(this.selectedEvent.getProgram().ID()))) {
                if (this.epgFocused) {
                    textPaint.setColor(this.focusedTextColor);
                    Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.BOLD);
                    textPaint.setTypeface(tf);
                }
                // Reports the selection only on frames where the scroller sits at its final
                // position, so moves in progress are not reported on each intermediate frame.
                if (scroller.getCurrY() == scroller.getFinalY() && scroller.getCurrX() == scroller.getFinalX()) {
                    if(epgClickListener != null && selectedEvent != null) {
                        epgClickListener.onEventSelected(selectedEvent);
                    }
                }
            } else {
                if(event.isLive()){
                    textPaint.setColor(this.primaryTextColor);
                    Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.NORMAL);
                    textPaint.setTypeface(tf);
                }else {
                    Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.NORMAL);
                    textPaint.setTypeface(tf);
                    textPaint.setColor(this.secondaryTextColor);
                }

            }

            textPaint.setTextSize(eventTextSize);
            if (event.getTitle() != null) {
                // The baseline is placed at half the rect height plus half the title's measured
                // height.
                textPaint.getTextBounds(event.getTitle(), 0, event.getTitle().length(), this.textBounds);
                // Centres the title vertically; with a 100 px tall rect and a 30 px tall title the
                // baseline moves down by 50 + 15 = 65.
                area.top += (((area.bottom - area.top) / 2) + (textBounds.height() / 2));
                String title;



                title = event.getTitle();

                // For a program that began before the visible window and is still running, the
                // title is pushed right by the share of the program that is off screen. The length
                // is positive here, because the test requires end > visibleStartTime >= start.
                if (event.getProgram().start().toInstant().toEpochMilli() <= this.visibleStartTime && event.getProgram().end().toInstant().toEpochMilli() > this.visibleStartTime) {
                    long eventLength = (event.getProgram().end().toInstant().toEpochMilli() - event.getProgram().start().toInstant().toEpochMilli());
                    long missingTimeFromStart = (this.visibleStartTime - event.getProgram().start().toInstant().toEpochMilli());
                    long missingTimePercent = (missingTimeFromStart * 100)/ eventLength;
                    // Example: a 60 minute program started 15 minutes before visibleStartTime
                    // gives 25 percent, which on a 400 px rect moves the left edge 100 + 4 px.
                    int missingWidth = (int) ((area.width() * missingTimePercent)/100);
                    area.left += missingWidth + 4;
                    textPaint.getTextBounds(event.getTitle(), 0, event.getTitle().length(), this.textBounds);
                    // breakText counts how many leading characters fit in the remaining width; the
                    // title is cut there without an ellipsis.
                    title = title.substring(0, textPaint.breakText(title, true, area.right - area.left, null));
                    canvas.drawText(title, area.left, area.top, textPaint);
                }

                // The title drawn below uses the same area and cut title, so a shifted title is
                // drawn at the shifted position in both places.
                textPaint.getTextBounds(event.getTitle(), 0, event.getTitle().length(), this.textBounds);

                title = title.substring(0, textPaint.breakText(title, true, area.right - area.left, null));
                canvas.drawText(title, area.left, area.top, textPaint);
            }
        }
    }

    /**
     * Uses whatever colour and size textPaint last had, since drawEvent calls this before it sets
     * the event text size.
     */
    private void drawNoProgramMessage(Canvas canvas, int channelPosition, Rect area) {
        area.left = getScrollX() + noProgramDataLeft;
        area.top = channelTop(channelPosition) + channelNameHeight;
        area.right = area.left;
        area.bottom = area.top + channelNameHeight;

        Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.NORMAL);
        textPaint.setTypeface(tf);

        canvas.drawText(noProgramText, area.left, ((float) area.top + (float) area.bottom) / 2, textPaint);
    }

    /**
     * Also tells the listener false while the current time is inside the visible window and true
     * otherwise, so a listener must be set before the first loaded frame.
     */
    private void drawNowLine(Canvas canvas, Rect area) {
        long currentMillisecond = System.currentTimeMillis();
        if (isTimeVisible(currentMillisecond)) {
            epgClickListener.setNowLineVisible(false);
            area.left = xForTime(currentMillisecond);
            area.top = getScrollY();
            area.right = area.left + this.timeBarLineWidth;
            area.bottom = area.top + getHeight();

            Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.NORMAL);
            textPaint.setTypeface(tf);

            // The label is drawn with fillPaint, which still has the bold typeface that
            // drawTimeBar and drawDateHeader set earlier in the same frame; the typeface set on
            // textPaint above does not affect it.
            fillPaint.setColor(this.nowTextColor);
            fillPaint.setTextSize(currentTimeTextSize);

            // SimpleDateFormat with the default locale and time zone; it formats a Number as epoch
            // millis.
            SimpleDateFormat formatter_date = new SimpleDateFormat("HH:mm");
            String dateNow = formatter_date.format(ZonedDateTime.now().toInstant().toEpochMilli());

            canvas.drawText(dateNow, area.left + (((float) area.right - (float) area.left) / 2) - 26, area.top + 15, fillPaint);
            // The vertical line starts 22 px below the top so it does not cover the time label.
            area.top = getScrollY() + 22;

            fillPaint.setColor(this.nowTextColor);
            canvas.drawRect(area, fillPaint);
        } else {
            epgClickListener.setNowLineVisible(true);
        }
    }

    /**
     * Clips to the header area right of the channel column, so labels of times under the column
     * are hidden, then draws the date header and divider outside the clip.
     */
    private void drawTimeBar(Canvas canvas, Rect area) {
        area.left = getScrollX() + 106;
        area.top = getScrollY();
        area.right = area.left;
        area.bottom = area.top + this.timeBarHeight;

        this.channelClipRect.left = channelMargin + getScrollX() + channelWidth;
        this.channelClipRect.top = getScrollY();
        this.channelClipRect.right = getScrollX() + getWidth();
        this.channelClipRect.bottom = this.channelClipRect.top + this.timeBarHeight;
        canvas.save();
        canvas.clipRect(this.channelClipRect);
        this.fillPaint.setColor(this.headerBackgroundColor);
        canvas.drawRect(this.channelClipRect, this.fillPaint);
        this.fillPaint.setColor(this.primaryTextColor);
        this.fillPaint.setTextSize(timeBarTextSize);
        Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.BOLD);
        fillPaint.setTypeface(tf);


        // labels on the half hours, rounded to the nearest half hour
        for (int i = 0; i < 6; i++) {
            // Adds 15 minutes and truncates to a 30 minute multiple, rounding to the nearest half
            // hour of epoch time. With visibleStartTime at 10:07 the first label is 10:00 and the
            // second 10:30; they fall on local half hours only when the zone offset is a multiple
            // of 30 minutes.
            long time = (1800000 * i + visibleStartTime + 900000L) /
                    1800000L * 1800000L;

            Date d = new Date(time);
            SimpleDateFormat formatter_date = new SimpleDateFormat("HH:mm");
            String s = formatter_date.format(d);

            float x = xForTime(time);
            canvas.drawText(s, x, area.top + (((float) area.bottom - (float) area.top) / 2) + (timeBarTextSize / 2.0f), this.fillPaint);
        }

        // Restored before the date header so the header is not clipped away by the time-bar clip.
        canvas.restore();

        drawDateHeader(canvas, area);
        drawDivider(canvas, area);
    }

    /**
     * Centres the weekday, day and month of visibleStartTime in the header box above the channel
     * column.
     */
    private void drawDateHeader(Canvas canvas, Rect area) {
        area.left = getScrollX();
        area.top = getScrollY();
        area.right = area.left + channelWidth;
        area.bottom = area.top + this.timeBarHeight;
        this.fillPaint.setColor(headerBackgroundColor);
        canvas.drawRect(area, fillPaint);

        Typeface tf = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.carossoft), Typeface.BOLD);
        fillPaint.setTypeface(tf);

        this.fillPaint.setColor(this.primaryTextColor);
        this.fillPaint.setTextSize(timeBarTextSize);
        this.fillPaint.setTextAlign(Paint.Align.CENTER);


        Date d = new Date(visibleStartTime);
        SimpleDateFormat formatter_date = new SimpleDateFormat("EEEE, dd MMMM");
        String s = formatter_date.format(d);
        canvas.drawText(s, area.left + (((float) area.right - (float) area.left) / 2), area.top + (((float) area.bottom - (float) area.top) / 2) + (timeBarTextSize / 2.0f), this.fillPaint);

        // fillPaint is shared, and the time labels and now-line label are drawn left-aligned, so
        // the alignment must be reset here.
        this.fillPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Insets by channelPadding, then letterboxes the logo's aspect ratio into the rect. For an
     * area 100x60 after padding and a 200x100 logo, the ratio 0.5 gives (60 - 50) / 2 = 5 px off
     * the top and bottom. A 100x200 logo gives (100 - 30) / 2 = 35 px off each side. The same Rect
     * is returned.
     */
    private Rect fitDrawableRect(Rect area, BitmapDrawable logo) {
        area.left += channelPadding;
        area.top += channelPadding;
        area.right -= channelPadding;
        area.bottom -= channelPadding;
        int width = logo.getIntrinsicWidth();
        int height = logo.getIntrinsicHeight();
        float sizeProportion = height / (float) width;
        int imgWidth = area.right - area.left;
        int imgHeight = area.bottom - area.top;
        if (width > height) {
            int newHeight = (int) (imgHeight - (imgWidth * sizeProportion)) / 2;
            area.top += newHeight;
            area.bottom -= newHeight;
        } else if (width <= height) {
            int newWidth = (int) (imgWidth - (imgHeight / sizeProportion)) / 2;
            area.left += newWidth;
            area.right -= newWidth;
        }
        return area;
    }

    /**
     * Each row is clipped to its own band right of the channel column, so events spilling past the
     * row or under the column are cut off.
     */
    private void drawEvents(Canvas canvas, Rect area) {
        int first = getFirstVisibleChannelPosition();
        int last = getLastVisibleChannelPosition();
        for (int i = first; i <= last; i++) {
            channelClipRect.left = channelMargin + getScrollX() + channelWidth;
            channelClipRect.top = channelTop(i);
            channelClipRect.right = getScrollX() + getWidth();
            this.channelClipRect.bottom = this.channelClipRect.top + this.rowHeight;
            canvas.save();
            canvas.clipRect(this.channelClipRect);
            List<ProgramEvent> events = this.epgData.getEvents(i);

            // Once overlapping events were found, stop at the first one that no longer overlaps;
            // events are taken to be in chronological order.
            boolean match = false;
            // Events are assumed to be in chronological order: once a run of visible events ends,
            // the rest of the row is skipped.
            if (events != null && events.size() > 0) {
                for (ProgramEvent event : events) {
                    if (overlapsVisibleRange(event.getStart().toInstant().toEpochMilli(), event.getEnd().toInstant().toEpochMilli())) {
                        drawEvent(canvas, i, event, area);
                        match = true;
                    } else if (match) {
                        break;
                    }
                }
            }
            canvas.restore();
        }
    }

    /**
     * Example with channelMargin 10, rowHeight 110 and timeBarHeight 60: position 3 has its top at
     * 10 + 360 + 60 = 430.
     */
    private int channelTop(int position) {
        return channelMargin + position * (rowHeight + channelMargin) + timeBarHeight;
    }

    /**
     * The int x is widened to long before the multiplication, so large offsets do not overflow.
     */
    private long timeAtX(int x) {
        return baseTime + x * msPerPixel;
    }

    /**
     * The inverse of timeAtX, but shifted right by the column width and two margins, so an event
     * starting at baseTime is drawn just right of the channel column.
     */
    private int xForTime(long time) {
        int x = (int) ((time - baseTime) / msPerPixel);
        return channelMargin + x + channelWidth + channelMargin;
    }

    /**
     * Half-open match [start, end): the first event covering the time wins, and at a boundary this
     * picks the later event.
     */
    private ProgramEvent findEventAt(int channelPosition, long time) {
        List<ProgramEvent> events = this.epgData.getEvents(channelPosition);
        if (events != null) {
            for (ProgramEvent event : events) {
                if (event.getStart().toInstant().toEpochMilli() <= time && event.getEnd().toInstant().toEpochMilli() > time) {
                    return event;
                }
            }
        }
        return this.nullEvent;
    }

    /**
     * Returns the first event in list order that reports itself live.
     */
    private ProgramEvent findLiveEvent(int channelPosition) {
        List<ProgramEvent> events = this.epgData.getEvents(channelPosition);
        if (events != null) {
            for (ProgramEvent event : events) {
                if (event.isLive()) {
                    return event;
                }
            }
        }
        return this.nullEvent;
    }

    /**
     * Unlike findEventAt the end is inclusive, so at a boundary time the earlier event's index is
     * returned; -1 when there is no match or no list.
     */
    private int indexOfEventAt(int channelPosition, long time) {
        List<ProgramEvent> events = this.epgData.getEvents(channelPosition);
        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                ProgramEvent event = events.get(i);
                if (event.getStart().toInstant().toEpochMilli() <= time && event.getEnd().toInstant().toEpochMilli() >= time) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Starts a scroll that brings the event's row and time span into view. The vertical move is
     * computed from the event's channel; the horizontal adjustments read this.selectedEvent, which
     * must be non-null with a non-null program whenever event is non-null. Nothing moves until
     * onDraw runs.
     */
    public void scrollToEvent(ProgramEvent event, boolean smooth, boolean isVerticalScroll) {
        int dx = 0;
        int dy = 0;
        if (event != null) {
            int currentChannel = this.epgData.findChannel(event.getChannel().getId()).getPosition();
            // Except for the first channel, the top limit is one row below the scroll top, which
            // keeps a row of context above the target.
            int topCurrent = currentChannel == 0 ? getScrollY() : (getScrollY() + rowHeight) + channelMargin;
            int bottomCurrent = getScrollY() + getHeight();

            int y = timeBarHeight + (currentChannel * (rowHeight + channelMargin));
            // Treats three row heights below the row's top as the space that must be visible.
            // Example: rowHeight 110, margin 10, timeBarHeight 60, scrollY 0 and height 600 put
            // channel 5 at y 660 with bottom 990, so dy = 390.
            int bottomChannel = y + (this.rowHeight * 3);
            if (y < topCurrent) {
                dy = (y - topCurrent) - timeBarHeight;
            } else if (bottomChannel > bottomCurrent) {
                dy = bottomChannel - bottomCurrent;
            }

            // The first channel always scrolls fully to the top, overriding the dy computed above.
            if(currentChannel == 0){
                dy = -getScrollY();
            }

            // The end is taken from the program area width, because the channel column covers part
            // of the view.
            this.visibleStartTime = timeAtX(getScrollX());
            this.visibleEndTime = timeAtX(getScrollX() + getProgramAreaWidth());

            long endMillis = event.getEnd().toInstant().toEpochMilli();
            if (!isVerticalScroll) {
                // Ten minutes of room are wanted after the event's end.
                long endWithMargin = endMillis + 600000L;
                if (endWithMargin > this.visibleEndTime) {
                    float offset;
                    // When the end is less than three hours past the window, scroll just far
                    // enough for end + 10 minutes to reach the window edge. Otherwise place now
                    // (for a live event) or the event midpoint plus 90 minutes at the edge.
                    if (10800000L + this.visibleEndTime > endMillis) {
                        offset = (this.visibleEndTime - endWithMargin) * -1L;
                    } else {
                        long currentPosition;
                        if (event.isLive()) {
                            currentPosition = ZonedDateTime.now().toInstant().toEpochMilli();
                        } else {
                            currentPosition = (event.getStart().toInstant().toEpochMilli() + endMillis) / 2L;
                        }
                        offset = (this.visibleEndTime - (currentPosition + 5400000L)) * -1L;
                    }
                    dx = Math.round(offset / msPerPixel);
                }
            }
            // Recomputed with the full width for the left-edge check below.
            this.visibleStartTime = timeAtX(getScrollX());
            this.visibleEndTime = timeAtX(getScrollX() + getWidth());


            long startMillis = event.getStart().toInstant().toEpochMilli();
            if(selectedTime != null){
                // When the reference time is within 10 minutes of the left edge or before it, this
                // replaces any earlier dx so the selected event's start lands 10 minutes after
                // visibleStartTime.
                if (selectedTime.toInstant().toEpochMilli() < (this.visibleStartTime + (600000))) {
                    dx = Math.round((float) (selectedEvent.getStart().toInstant().toEpochMilli() - this.visibleStartTime - 600000L) / msPerPixel);
                }
            } else {
                if (startMillis < this.visibleStartTime) {
                    dx = Math.round((float) (selectedEvent.getStart().toInstant().toEpochMilli() - this.visibleStartTime - 600000L) / msPerPixel);
                }
            }

            // Placeholder events (program ID equal to channel ID) never scroll sideways.
            if (selectedEvent.getProgram().getID().equals(selectedEvent.getChannel().getId())) {
                dx = 0;
            }

            if (dx != 0 || dy != 0) {
                // Duration 0 jumps on the next draw; in both cases the caller must invalidate for
                // onDraw to apply it.
                scroller.startScroll(getScrollX(), getScrollY(), dx, dy, smooth ? 600 : 0);
            }
        }
    }

    /**
     * Back returns false so it reaches other handlers; every other key is reported as handled. The
     * action is not checked, so auto-repeated downs move the selection again.
     */
    public boolean handleKeyEvent(KeyEvent event) {


        // Brings the window in line with the scroll position, because the vertical moves clamp
        // their reference time to visibleStartTime.
        visibleStartTime = timeAtX(getScrollX());
        this.visibleEndTime = timeAtX(getScrollX() + getWidth());
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(selectedEvent != null){
                epgClickListener.onEventClick(selectedEvent.getChannel(), this.selectedEvent);
            }
        } else if (this.selectedEvent != null) {
            this.epgFocused = true;
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Left and right move only while the selected event reports isCurrent(); the new
                // event's start and live flag become the reference for later vertical moves.
                if (this.selectedEvent.getNext() != null && this.selectedEvent.isCurrent()) {
                    ProgramEvent selection = this.selectedEvent;
                    selection.lastSelected = false;
                    selection.focused = false;
                    this.selectedEvent = selection.getNext();
                    this.selectedEvent.focused = true;
                    this.selectedTime = this.selectedEvent.getStart();
                    this.selectedIsLive = this.selectedEvent.isLive();
                    scrollToEvent(this.selectedEvent, true, false);
                }
            } else {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (this.selectedEvent.getPrevious() != null && this.selectedEvent.isCurrent()) {
                        ProgramEvent selection = this.selectedEvent;
                        selection.lastSelected = false;
                        selection.focused = false;
                        this.selectedEvent = selection.getPrevious();
                        this.selectedEvent.focused = true;
                        this.selectedTime = this.selectedEvent.getStart();
                        this.selectedIsLive = this.selectedEvent.isLive();
                        scrollToEvent(this.selectedEvent, true, false);
                    }
                } else {
                    Channel channel;
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        channel = null;
                        boolean calloop = true;
                        // Walks upward one channel per pass until a selectable event is found or
                        // the list ends. Each skipped channel adds another 80 px to the pending
                        // scroll, because every startScroll begins at the previous final Y: two
                        // skipped channels leave the target 160 px up.
                        do {
                            if (channel == null) {
                                channel = this.epgData.findChannel(this.selectedEvent.getChannel().getId());
                            }
                            channel = channel.getPrevious();
                            // At the top, or when the selection is not current, focus is dropped
                            // from the event and it is only marked as last selected.
                            if (channel == null || !this.selectedEvent.isCurrent()) {
                                this.selectedEvent.focused = false;
                                this.selectedEvent.lastSelected = true;
                                calloop = false;
                            } else {
                                ChronoZonedDateTime referenceTime = this.selectedTime;
                                if (referenceTime == null) {
                                    referenceTime = this.selectedEvent.getStart();
                                }
                                long selectedTimeMillis = referenceTime.toInstant().toEpochMilli();
                                // A reference time left of the window is moved up to
                                // visibleStartTime, so the target is taken from what is on screen.
                                selectedTimeMillis = Math.max(this.visibleStartTime, selectedTimeMillis);
                                ProgramEvent target = this.selectedIsLive ? findLiveEvent(channel.getPosition()) : null;
                                // Reached both when the selection is not live and when the channel
                                // has no live event; either way the event at the reference time is
                                // used.
                                if (target == nullEvent) {
                                    target = findEventAt(channel.getPosition(), selectedTimeMillis);
                                }
                                // An event whose program ID is "0" is treated as not selectable,
                                // the same as a missing event.
                                if (target == null || target.getProgram().getID().equals("0")) {
                                    // nothing selectable on this channel, scroll on and try the next one
                                    scroller.startScroll(getScrollX(), scroller.getFinalY(), 0, -80, 600);
                                } else {
                                    this.selectedEvent.lastSelected = false;
                                    this.selectedEvent.focused = false;
                                    this.selectedEvent = target;
                                    this.selectedEvent.focused = true;
                                    calloop = false;

                                    scrollToEvent(selectedEvent, true, true);
                                }
                            }
                        } while (calloop);

                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // When the row is expanded, down keeps the same event and only scrolls it
                        // back into view.
                        if (this.selectedEvent.isRowExpanded()) {
                            this.selectedEvent.focused = true;
                            this.selectedEvent.lastSelected = false;
                            scrollToEvent(selectedEvent, true, true);
                        } else {
                            channel = null;
                            boolean calloop = true;
                            do {
                                if (channel == null) {
                                    channel = this.epgData.findChannel(this.selectedEvent.getChannel().getId());
                                }
                                channel = channel.getNext();
                                // At the last channel, or when the selection is not current, the
                                // event stays focused, unlike the upward case.
                                if (channel == null || !this.selectedEvent.isCurrent()) {
                                    this.selectedEvent.focused = true;
                                    this.selectedEvent.lastSelected = false;
                                    calloop = false;
                                } else {
                                    ChronoZonedDateTime referenceTime = this.selectedTime;
                                    if (referenceTime == null) {
                                        referenceTime = this.selectedEvent.getStart();
                                    }
                                    long selectedTimeMillis = referenceTime.toInstant().toEpochMilli();
                                    selectedTimeMillis = Math.max(this.visibleStartTime, selectedTimeMillis);
                                    ProgramEvent target = this.selectedIsLive ? findLiveEvent(channel.getPosition()) : null;
                                    if (target == nullEvent) {
                                        target = findEventAt(channel.getPosition(), selectedTimeMillis);
                                    }
                                    if (target == null || target.getProgram().getID().equals("0")) {
                                        // nothing selectable on this channel, scroll on and try the next one
                                        scroller.startScroll(getScrollX(), scroller.getFinalY(), 0, 80, 600);
                                    } else {
                                        this.selectedEvent.lastSelected = false;
                                        this.selectedEvent.focused = false;
                                        this.selectedEvent = target;
                                        this.selectedEvent.focused = true;
                                        calloop = false;

                                        scrollToEvent(selectedEvent, true, true);
                                    }
                                }
                            } while (calloop);
                        }
                    }
                }
            }
            // Any selection change above also needs a redraw for the flags and the pending scroll
            // to take effect.
            refresh();
        }else {
            // Without a selection, up and down only scroll the grid by 80 px per press.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                 scroller.startScroll(getScrollX(), scroller.getFinalY(), 0, 80, 600);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                scroller.startScroll(getScrollX(), scroller.getFinalY(), 0, -80, 600);
            }
        }
        return true;
    }

    /**
     * invalidate() triggers onDraw, which is also what advances the scroller; requestLayout() is
     * requested as well.
     */
    public void refresh() {
        invalidate();
        requestLayout();
    }

    /**
     * Marks the event as last selected, scrolls it into view and removes focus from the grid;
     * nothing happens without a selection.
     */
    public void clearEventFocus() {
        if (this.selectedEvent != null) {
            this.selectedEvent.focused = false;
            this.selectedEvent.lastSelected = true;
            scrollToEvent(this.selectedEvent, true, false);
            this.epgFocused = false;
        }
    }

    /**
     * Only runs once data is loaded; it rebuilds the time mapping from the current time and width,
     * then selects the given event or a default one on the first channel.
     */
    public void reloadEpgSelection(ProgramEvent selection, boolean focus) {
        if(epgData != null) {
            if (epgData.isLoaded()) {
                final int channel = 0;
                updateVisibleRange();
                ensureHeight();
                updateScrollRange();

                if (selection == null) {
                    // Probes the time at half a view width right of "90 minutes ago". With 6750 ms
                    // per pixel, margins of 20, a 300 px column and a 1920 px view that is 90
                    // minutes before now plus (40 + 300 + 960) * 6750 ms, about 56 minutes after
                    // now.
                    selection = epgData.getEvent(channel, indexOfEventAt(channel, timeAtX(getXPositionStart() + (getWidth()/2))));
                }

                selectEvent(selection, focus);
                refresh();
            }
        }
    }

    /**
     * Moves the focused flag from the old selection to the new one; selectedTime and
     * selectedIsLive are left as they are. The listener is told even when the selection is null,
     * and a null selection scrolls nothing.
     */
    public void selectEvent(ProgramEvent selectedEvent, boolean focus) {
        if (this.selectedEvent != null) {
            this.selectedEvent.focused = false;
        }

        if (selectedEvent != null) {
            selectedEvent.focused = true;
        }

        this.selectedEvent = selectedEvent;

        scrollToEvent(this.selectedEvent, focus, false);
        refresh();
        if (this.epgClickListener != null) {
            this.epgClickListener.onEventSelected(this.selectedEvent);
        }
    }

    /**
     * event must not be null. hasFocus picks between a focused event and one only marked as last
     * selected; the old selection loses both flags first.
     */
    public void selectEventWithFocus(ProgramEvent event, boolean focus, boolean hasFocus) {
        if (this.selectedEvent != null) {
            this.selectedEvent.focused = false;
            this.selectedEvent.lastSelected = false;
        }

        if(hasFocus){
            event.focused = true;
            event.lastSelected = false;
        }else{
            event.focused = false;
            event.lastSelected = true;
        }

        this.selectedEvent = event;
        scrollToEvent(this.selectedEvent, focus, false);

        if (this.epgClickListener != null) {
            this.epgClickListener.onEventSelected(this.selectedEvent);
        }
        refresh();
    }

    /**
     * No child views, so there is nothing to place.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Layer order matters: events are drawn over the channel column, the time bar covers rows
     * scrolled under it, and the now line is drawn on top of all.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        if (this.epgData == null || !this.epgData.isLoaded()) {
            return;
        }

        this.visibleStartTime = timeAtX(getScrollX());
        this.visibleEndTime = timeAtX(getScrollX() + getWidth());

        drawArea.left = getScrollX();
        drawArea.top = getScrollY();
        drawArea.right = drawArea.left + getWidth();
        drawArea.bottom = drawArea.top + getHeight();

        drawChannelColumn(canvas, drawArea);
        drawEvents(canvas, drawArea);
        drawTimeBar(canvas, drawArea);
        drawNowLine(canvas, drawArea);

        // Each frame applies one scroller step and schedules another frame, so a scroll keeps
        // animating until computeScrollOffset returns false.
        if(scroller.computeScrollOffset()){
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            refresh();
        }
    }

    /**
     * Only GridGuideState carries the selection; any other state goes straight to the superclass.
     * The selection is restored without scrolling to it.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof GridGuideState)) {
            super.onRestoreInstanceState(state);
        } else {
            GridGuideState epgState = (GridGuideState) state;
            super.onRestoreInstanceState(epgState.getSuperState());
            this.selectedEvent = epgState.getSelectedEvent();
            this.selectedTime = epgState.getSelectedTime();
            this.selectedIsLive = epgState.isSelectedLive();
            refresh();
        }
    }

    /**
     * The first real size arrives here, so the time mapping and selection are rebuilt without
     * animation.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reloadEpgSelection(selectedEvent, false);
    }

    /**
     * Wraps the superclass state with the selection, its reference time and live flag, which
     * onRestoreInstanceState reads back.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable ret = super.onSaveInstanceState();
        GridGuideState retState = new GridGuideState(ret);

        retState.setSelectedEvent(this.selectedEvent);
        retState.setSelectedTime(this.selectedTime);
        retState.setSelectedLive(this.selectedIsLive);

        return retState;
    }

    /**
     * Reports the four D-pad keys as handled and passes every other key to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Generic motion events such as joystick or hover input are reported as unhandled and not
     * passed on.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return false;
    }

    /**
     * Back is passed on; a key-up belonging to a key-down seen here is consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            return false;
        // A press whose key down was handled here is not handled again on its key up.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getDownTime() == handledDownTime) {
            return true;
        }
        // Repeats of a held key share the first down time, so the single key-up of the press is
        // still matched.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handledDownTime = event.getDownTime();
        }
        // Actions other than down and up are consumed, and so are key-ups while the grid has
        // focus. A key-up reaches handleKeyEvent only when unfocused and its key-down was not seen
        // here.
        if ((event.getAction() != KeyEvent.ACTION_DOWN && (event.getAction() != KeyEvent.ACTION_UP || this.epgFocused))) {
            return true;
        }
        return handleKeyEvent(event);
    }

    public void setEPGClickListener(EpgClickListener epgClickListener) {
        this.epgClickListener = epgClickListener;
    }

    /**
     * Selection depends on the new data, so assigning it immediately tries to pick an initial
     * event.
     */
    public void setEPGData(EpgData EpgData) {
        Timber.d("SetEPGData");
        this.epgData = EpgData;
        selectInitialEvent();
    }

    /**
     * Keeps an existing selection. Otherwise it selects the default event and records its start
     * and live flag as the reference for vertical moves.
     */
    public void selectInitialEvent() {
        if (this.selectedEvent == null) {
            this.reloadEpgSelection(null, false);
            if (this.selectedEvent != null) {
                this.selectedTime = this.selectedEvent.getStart();
                this.selectedIsLive = this.selectedEvent.isLive();
                Timber.d("Selected event Time %s", DateTimeFormatter.ISO_DATE_TIME.format(this.selectedTime));
            }
        }
        this.refresh();
    }

    public void setImageTool(AppRepository imageTool) {
        this.imageTool = imageTool;
    }

    public void setEpgFocused(boolean epgFocused) {
        this.epgFocused = epgFocused;
    }

    public void setLockedIDs(List<String> lockedIDs) {
        this.lockedIDs = lockedIDs;
    }

    public void setCallback(ChannelCallback callback) {
        this.callback = callback;
    }

    public ChannelCallback getCallback() {
        return callback;
    }

    public void setDefaultChannelID(String defaultChannelID) {
        this.defaultChannelID = defaultChannelID;
    }

    /**
     * Searches only the selected event's channel, so a selection must exist. Bounds are strict, so
     * an event starting exactly at the time is not matched, and if several match, the last one
     * stays selected.
     */
    public void selectEventAtTime(ZonedDateTime time) {
        if(epgData.getChannelCount() >0) {
            for (ProgramEvent event : epgData.getEvents(selectedEvent.getChannel().getPosition())) {
                if (event.getStart().isBefore(time) && event.getEnd().isAfter(time)) {
                    selectedTime = event.getStart();
                    selectedIsLive = event.isLive();
                    selectEventWithFocus(event, true, true);
                }
            }
        }
    }

    /**
     * Needs an existing selection. It selects the event on the default channel that covers now,
     * counting an event that starts exactly now. Returns true unless that event's program ID is
     * "0"; false when nothing matches.
     */
    public boolean selectDefaultChannel() {
        if(epgData.getChannelCount() >0) {
            if(selectedEvent != null && selectedEvent.getChannel() != null){
                List<Channel> channels = epgData.getChannels();
                for (Channel channel : channels) {
                    if (channel.getId().equals(defaultChannelID)) {
                        List<ProgramEvent> events = epgData.getEvents(channel.getPosition());
                        ZonedDateTime currentTime = ZonedDateTime.now();
                        for (ProgramEvent event : events) {
                            if ((event.getStart().isBefore(currentTime) || event.getStart().isEqual(currentTime)) && event.getEnd().isAfter(currentTime)) {
                                Timber.d("GO to default channel %s, %s", defaultChannelID, event.getProgram());
                                selectEventWithFocus(event, true, true);
                                selectedTime = event.getStart();
                                selectedIsLive = event.isLive();
                                return !StringUtils.equals(event.getProgram().ID, "0");
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public interface ChannelCallback {
        /**
         * The boolean result is ignored by drawChannelColumn.
         */
        boolean onChannelDataNeeded(String channelID);
    }
}
