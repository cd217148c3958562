package datepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

/**
 * Builds fifteen days centred on today and marks the base date's day as selected.
 */
public class DatePickerViewModel extends ViewModel {
    private final LiveData<List<DateItem>> dates;
    private final MutableLiveData<ZonedDateTime> dateInput = new MutableLiveData<>();
    private final MutableLiveData<DateItem> selectedItem = new MutableLiveData<>();
    private final AppConfig clock;

    public DatePickerViewModel(AppConfig clock) {
        // Nothing is built until setDate supplies a base date. After that, each new base date
        // rebuilds the whole list.
        this.dates = Transformations.map(dateInput, this::buildDates);
        this.clock = clock;
    }

    private List<DateItem> buildDates(ZonedDateTime baseDate) {
        ZonedDateTime today = ZonedDateTime.ofInstant(clock.now(), ZoneId.systemDefault());
        List<DateItem> newDates = new ArrayList<>();
        // a week before and a week after today, at the base date's time of day
        ZonedDateTime startingDay = today
                .withHour(baseDate.getHour())
                .withMinute(baseDate.getMinute())
                .withSecond(baseDate.getSecond());
        // Adds today-7 up to today-1, oldest first. With today and the next seven days, the list
        // always holds 15 entries.
        for(int i = 7; i > 0; i--) {
            newDates.add(new DateItem(startingDay.minusDays(i), false));
        }
        newDates.add(new DateItem(startingDay, false));
        for(int i = 1; i <= 7; i++) {
            newDates.add(new DateItem(startingDay.plusDays(i), false));
        }

        // The day of the base date is marked and handed to selectedItem.
        for (DateItem date : newDates) {
            if (baseDate.toLocalDate().equals(date.getDate().toLocalDate())) {
                date.setSelected(true);
                selectedItem.setValue(date);
            }
        }
        return newDates;
    }

    public void setDate(ZonedDateTime date) {
        this.dateInput.setValue(date);
    }

    public LiveData<List<DateItem>> getDates() {
        return this.dates;
    }

    public LiveData<DateItem> getSelectedItem() {
        return this.selectedItem;
    }
}
