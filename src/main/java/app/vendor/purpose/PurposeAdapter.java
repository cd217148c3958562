/*
 * Renders a JSON array of purpose entries as a list of text rows, one row per array element.
 * onCreateViewHolder inflates each row and caches its text view. onBindViewHolder reads the row's
 * label under a key chosen by groupType, and lets buildLabel append an optional count from counts.
 * It then tints the text and its compound drawables with textColor, and applies itemStyle through
 * applyTextStyle when one is set. An exception during binding is logged, and the row keeps
 * whatever was set before it.
 */
package app.vendor.purpose;

import org.apache.commons.lang3.StringUtils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ids.LayoutIds;
import app.ids.ViewResourceIds;
import model.FontStyle;
import model.ItemStyle;

public class PurposeAdapter extends RecyclerView.Adapter {

    public final String countLabel;
    public ItemStyle itemStyle;
    public String textColor;
    /**
     * Maps item ids to count strings; when null, labels carry no count.
     */
    public JSONObject counts;
    public final OTConfiguration otConfig;
    public JSONArray items;
    public String groupType;


    public PurposeAdapter(final JSONArray items, final String textColor, final ItemStyle itemStyle, final OTConfiguration otConfiguration, final String groupType, final JSONObject counts, final String countLabel) {
        this.items = items;
        this.counts = counts;
        this.textColor = textColor;
        this.itemStyle = itemStyle;
        this.otConfig = otConfiguration;
        this.groupType = groupType;
        this.countLabel = countLabel;
    }

    // Appends the non-negative count stored in counts under the item's id, if any.
    public final String buildLabel(PurposeViewHolder view, String name) throws JSONException {
        String label = this.items.getJSONObject(view.getAdapterPosition()).getString(name);
        JSONObject countsObject = this.counts;
        if (countsObject != null) {
            // getString throws JSONException if the row has no id or no label key;
            // onBindViewHolder catches it.
            String value = this.items.getJSONObject(view.getAdapterPosition()).getString("id");
            String count = countsObject.optString(value);
            // Example: label "Ads", count "3" and countLabel "vendors" give "Ads (3 vendors)",
            // while a count of "-1" or a missing id leaves "Ads". A non-numeric count makes
            // parseInt throw NumberFormatException.
            if (!StringUtils.isEmpty(count) && Integer.parseInt(count) >= 0) {
                label += " (" + count + " " + this.countLabel + ")";
            }
        }
        return label;
    }

    public final void applyTextStyle(PurposeViewHolder holder) {
        // Assumes textProperty and its fontStyle are non-null. The size is parsed as a float and
        // the alignment as an integer constant.
        if (!StringUtils.isEmpty(this.itemStyle.textProperty.fontStyle.fontSize)) {
            holder.textView.setTextSize(Float.parseFloat(this.itemStyle.textProperty.fontStyle.fontSize));
        }
        if (!StringUtils.isEmpty(this.itemStyle.textProperty.textAlignment)) {
            holder.textView.setTextAlignment(Integer.parseInt(this.itemStyle.textProperty.textAlignment));
        }
        final FontStyle fontStyle = this.itemStyle.textProperty.fontStyle;
        final TextView textView = holder.textView;
        final OTConfiguration otConfiguration = this.otConfig;
        final String fontName = fontStyle.fontName;
        int style;
        // A typeface registered in the configuration under fontName wins and returns early, so
        // typefaceStyle and fontFamily are then ignored.
        if (!StringUtils.isEmpty(fontName) && otConfiguration != null) {
            final Typeface otTypeFaceMap = otConfiguration.getOtTypeFaceMap(fontName);
            if (otTypeFaceMap != null) {
                textView.setTypeface(otTypeFaceMap);
                return;
            }
        }
        style = fontStyle.typefaceStyle;
        // A style of -1 means keep the current typeface's style; if the view has no typeface, -1
        // goes to Typeface.create unchanged.
        if (style == -1) {
            final Typeface typeface = textView.getTypeface();
            if (typeface != null) {
                style = typeface.getStyle();
            }
        }
        // With no fontFamily the current typeface is restyled; otherwise a typeface for the named
        // family is created with that style.
        textView.setTypeface(StringUtils.isEmpty(fontStyle.fontFamily) ? Typeface.create(textView.getTypeface(), style) : Typeface.create(fontStyle.fontFamily, style));
    }

    @Override
    public int getItemCount() {
        return this.items.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new PurposeViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.purposeItem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PurposeViewHolder view = (PurposeViewHolder) viewHolder;

        // Marks the holder so RecyclerView does not recycle it, so a row never carries another
        // row's styling.
        view.setIsRecyclable(false);
        try {
            // Items of the "general" group, in any letter case, keep their label under "Name"; all
            // others use "name".
            String name = "general".equalsIgnoreCase(this.groupType) ? "Name" : "name";
            view.textView.setText(buildLabel(view, name));
            // Color.parseColor throws IllegalArgumentException on an unparseable textColor, which
            // the catch below logs.
            view.textView.setTextColor(Color.parseColor(this.textColor));
            TextView textView = view.textView;
            String color = this.textColor;
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    // SRC_IN paints each drawable in textColor while keeping its own alpha shape.
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
                }
            }
            if (this.itemStyle != null) {
                applyTextStyle(view);
            }
        } catch (Exception exception) {
            // 6 is passed as the log priority.
            OTLogger.a(6, "OneTrust", "error while rendering purpose items in Vendor detail screen " + exception.getMessage());
        }
    }

    public static class PurposeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public PurposeViewHolder(View view) {
            super(view);
            // Assumes the inflated layout holds a TextView with this id; otherwise textView is
            // null and binding fails into the catch.
            this.textView = (TextView) view.findViewById(ViewResourceIds.purposeItemText);
        }
    }
}
