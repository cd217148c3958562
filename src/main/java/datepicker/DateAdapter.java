/*
 * Renders the picker's date rows. Each row shows a long-formatted date, with the today label added
 * when it falls on the current day from AppConfig, and a check icon when it matches the selected
 * date. Clicks go to the DateSelectionListener. A one-shot scroll position makes the matching row
 * request focus once it is bound.
 */
package datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sportstribal.androidtv.prod.R;

import app.config.AppConfig;

import app.ui.binding.DateItemBinding;

import adapter.BaseListAdapter;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;

public class DateAdapter extends BaseListAdapter<DateItem, DateViewHolder> {
    String todayLabel;
    private ZonedDateTime selectedDate;

    private DateSelectionListener<DateItem> listener;
    private final AppConfig config;
    private int scrollPosition;

    public DateAdapter(AppConfig location) {
        this.config = location;
    }

    private void onItemClick(int position, DateItem item, View view) {
        listener.onItemSelected(position, item);
    }

    public void setScrollPosition(int position) {
        scrollPosition = position;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        DateItem item = getItem(position);

        // Only day-of-year is compared, with the current instant taken in the system default zone.
        if (item.getDate().getDayOfYear() == ZonedDateTime.ofInstant(config.now(), ZoneId.systemDefault()).getDayOfYear()) {
            String date = ProgramTitleFormatter.formatLongDate(item.getDate()) + " (" + todayLabel + ")";
            holder.binding.dayText.setText(date);
        } else {
            holder.binding.dayText.setText(ProgramTitleFormatter.formatLongDate(item.getDate()));
        }

        // setSelectedDate must be called before any row binds, or this dereferences a null date.
        holder.binding.checkIcon.setVisibility(item.getDate().getDayOfYear() == selectedDate.getDayOfYear() ? View.VISIBLE : View.GONE);

        // The listener must be set before the first click, since onItemClick calls it without a
        // check.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, item, v);
        });

        // Fires once: resetting to -1 stops later rebinds of this position from taking focus
        // again.
        if (position == scrollPosition) {
            scrollPosition = -1;
            holder.itemView.requestFocus();
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Filled here so it is set before onBindViewHolder reads it, because a holder is always
        // created before it is bound.
        todayLabel = ResourceHelper.fromView(parent).getString(R.string.date_picker_today);
        return new DateViewHolder(DateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setSelectedDate(ZonedDateTime date) {
        selectedDate = date;
    }

    public void setListener(DateSelectionListener<DateItem> listener) {
        this.listener = listener;
    }
}
