/*
 * Saved view state for the grid guide. After the base class's data, the Parcel constructor reads
 * the selected time and then the live flag, mirroring writeToParcel. The framework uses CREATOR to
 * rebuild the state.
 */
package epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import org.threeten.bp.ZonedDateTime;

/**
 * Saved state of the grid guide. The selected time and live flag are written to the parcel; the
 * selected event is kept only in memory, so a state read back from a parcel has none.
 */
public class GridGuideState extends View.BaseSavedState {
    /**
     * This is not parcelled, so after a restore from a parcel only selectedTime and selectedLive
     * remain to locate the selection.
     */
    private ProgramEvent selectedEvent;
    private ZonedDateTime selectedTime;
    private boolean selectedLive;

    public GridGuideState(Parcelable superState) {
        super(superState);
    }

    private GridGuideState(Parcel in) {
        super(in);
        selectedTime = (ZonedDateTime) in.readSerializable();
        // The live flag travels as an int, 1 for true and 0 for false; any non-zero value reads as
        // true.
        selectedLive = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeSerializable accepts null, so a state with no selected time comes back with null.
        out.writeSerializable(selectedTime);
        out.writeInt(selectedLive ? 1 : 0);
    }

    public ProgramEvent getSelectedEvent() {
        return selectedEvent;
    }

    public void setSelectedEvent(ProgramEvent selectedEvent) {
        this.selectedEvent = selectedEvent;
    }

    public ZonedDateTime getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(ZonedDateTime selectedTime) {
        this.selectedTime = selectedTime;
    }

    public boolean isSelectedLive() {
        return selectedLive;
    }

    public void setSelectedLive(boolean selectedLive) {
        this.selectedLive = selectedLive;
    }

    public static final Parcelable.Creator<GridGuideState> CREATOR = new Parcelable.Creator<GridGuideState>() {
        @Override
        public GridGuideState createFromParcel(Parcel in) {
            return new GridGuideState(in);
        }

        @Override
        public GridGuideState[] newArray(int size) {
            return new GridGuideState[size];
        }
    };
}
