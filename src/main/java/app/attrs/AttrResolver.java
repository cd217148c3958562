/*
 * Static helpers that read styled attribute values out of a TypedArray or a TintTypedArray. For
 * colors and drawables, a resource reference is loaded through AppCompatResources first, and the
 * array's own getter is the fallback. Dimensions given as theme attribute references are resolved
 * against the context's theme. A text appearance is built from the referenced style, and two
 * checks compare the system font scale to fixed thresholds. No state is kept between calls.
 */
package app.attrs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.resources.TextAppearance;

public class AttrResolver {

    /**
     * Returns the AppCompat-loaded list when the attribute holds a nonzero resource id. If the
     * attribute is unset, is an inline value with id 0, or the AppCompat lookup gives null, it
     * falls through to the TypedArray's own getColorStateList, which returns null for an unset
     * attribute.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray,
                                                   int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup order as the TypedArray overload, for the AppCompat TintTypedArray wrapper.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray typedArray,
                                                   int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Returns a pixel size, or defValue when nothing resolves. A plain dimension is converted by
     * the TypedArray itself. An attribute reference goes through the theme.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index,
                                            int defValue) {
        TypedValue value = new TypedValue();

        // A theme attribute reference is resolved against the context's theme.
        if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            Resources.Theme theme = context.getTheme();
            // value.data holds the referenced attribute id, so a one-element attribute array is
            // styled against the theme. If the theme does not define it, the caller's defValue
            // comes back unchanged.
            TypedArray a = theme.obtainStyledAttributes(new int[]{value.data});
            defValue = a.getDimensionPixelSize(0, defValue);
            // The temporary array is recycled before returning, so it goes back to the framework
            // pool.
            a.recycle();
            return defValue;
        } else {
            defValue = typedArray.getDimensionPixelSize(index, defValue);
        }

        return defValue;
    }

    /**
     * Same order as the color lookups: an AppCompat load of a nonzero resource id first, otherwise
     * the TypedArray's own drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    static int getValueOrDefault(TypedArray a, int index, int defValue) {
        return a.hasValue(index) ? index : defValue;
    }

    /**
     * Builds a TextAppearance only from a nonzero style resource id. It returns null when the
     * attribute is unset or is not a resource reference.
     */
    public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }

        return null;
    }

    /**
     * Uses an inclusive threshold. A fontScale of 1.3 counts as large and 1.29 does not.
     */
    public static boolean isLargeFont(Context context) {
        Configuration systemConfig = context.getResources().getConfiguration();
        return systemConfig.fontScale >= 1.3f;
    }

    /**
     * A fontScale of 2.0 satisfies both this check and isLargeFont.
     */
    public static boolean isExtraLargeFont(Context context) {
        Configuration systemConfig = context.getResources().getConfiguration();
        return systemConfig.fontScale >= 2.0f;
    }
}
