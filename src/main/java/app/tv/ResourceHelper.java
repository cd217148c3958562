/*
 * Wraps one Context and reads strings, colors, dimensions and drawables through it, so views and
 * adapters can pass an inflater, a view or a context and get the same lookups. Each factory builds
 * a new wrapper. The fromX methods and the short names such as string and color only forward to
 * the main forms.
 */
package app.tv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Reads resources through the Context of an inflater, a view or a parent ViewGroup, so that the
 * themed drawables and colors of that context are used. Dimensions are whole pixels.
 */
public final class ResourceHelper {

    private final Context context;

    private ResourceHelper(Context context) {
        this.context = context;
    }

    public static ResourceHelper get(Context context) {
        return new ResourceHelper(context);
    }

    public static ResourceHelper from(LayoutInflater inflater) {
        return new ResourceHelper(inflater.getContext());
    }

    public static ResourceHelper from(View view) {
        return new ResourceHelper(view.getContext());
    }

    public static ResourceHelper fromInflater(LayoutInflater inflater) {
        return from(inflater);
    }

    public static ResourceHelper fromParent(View parent) {
        return from(parent);
    }

    public static ResourceHelper fromView(View view) {
        return from(view);
    }

    private Resources resources() {
        return context.getResources();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String[] getStringArray(int resId) {
        return resources().getStringArray(resId);
    }

    public int getColor(int resId) {
        // ContextCompat resolves the color against the context's theme where the platform supports
        // it, which is why the context is used and not only its Resources.
        return ContextCompat.getColor(context, resId);
    }

    /** The dimension in pixels, truncated to an int. */
    public int getDimension(int resId) {
        return (int) resources().getDimension(resId);
    }

    public int getDimensionPixelSize(int resId) {
        // Rounds instead of truncating and gives at least one pixel for a non-zero size: 10.6 px
        // gives 11 here but 10 from getDimension.
        return resources().getDimensionPixelSize(resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public String string(int resId) {
        return getString(resId);
    }

    public int color(int resId) {
        return getColor(resId);
    }

    public int dimension(int resId) {
        return getDimension(resId);
    }

    public Drawable drawable(int resId) {
        return getDrawable(resId);
    }
}
