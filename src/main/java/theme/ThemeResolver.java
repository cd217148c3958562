/*
 * Builds the context a Material view inflates with. It reads materialThemeOverlay from the view's
 * attributes or default style and wraps the context with that overlay. It then re-applies the
 * theme set on the view itself, so that theme wins over the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeResolver {

	private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
	private static final int[] styleAttrs = new int[]{R.attr.materialThemeOverlay};

	// Prefers android:theme and falls back to the second attribute.
	private static int resolveThemeResourceId(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
		int resourceId = array.getResourceId(0, 0);
		int theme = array.getResourceId(1, 0);
		array.recycle();
		return resourceId == 0 ? theme : resourceId;
	}

	private static int resolveStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// defStyleAttr and defStyleRes let the overlay come from a default style when the
		// attributes don't set it.
		TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		int resourceId = array.getResourceId(0, 0);
		array.recycle();
		return resourceId;
	}

	public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		int styleResourceId = resolveStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
		// A wrapper already themed with this overlay is returned as is, so nesting doesn't repeat
		// the overlay.
		boolean isCurrentTheme = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleResourceId;
		if (styleResourceId == 0 || isCurrentTheme) {
			return context;
		}

		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleResourceId);
		int themeResourceId = resolveThemeResourceId(context, attrs);
		if (themeResourceId != 0) {
			// Passing force as true lets values from the view's own theme replace those the
			// overlay set.
			themedContext.getTheme().applyStyle(themeResourceId, true);
		}
		return themedContext;
	}
}
