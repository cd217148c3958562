package app.ids;

import com.sportstribal.androidtv.prod.R;

// Layout resource ids used by code that refers to layouts through this holder.
public final class LayoutIds {

    /** A consent purpose row: one TextView, ViewResourceIds.purposeItemText. */
    public static final int purposeItem = R.layout.purpose_item;
}
