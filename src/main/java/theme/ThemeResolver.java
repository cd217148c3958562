package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import f5.b_2;

import j0.d_2;

public class ThemeResolver {

	private static final int[] themeAttrs = new int[]{android.R.attr.theme, b_2.Q};
	private static final int[] styleAttrs = new int[]{b_2.B};

	// Prefers android:theme and falls back to the second attribute.
	private static int resolveThemeResourceId(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
		int resourceId = array.getResourceId(0, 0);
		int theme = array.getResourceId(1, 0);
		array.recycle();
		return resourceId == 0 ? theme : resourceId;
	}

	private static int resolveStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		int resourceId = array.getResourceId(0, 0);
		array.recycle();
		return resourceId;
	}

	public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		int styleResourceId = resolveStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
		boolean isCurrentTheme = context instanceof d_2 && ((d_2) context).c() == styleResourceId;
		// A zero id means no style was resolved, so the original context is returned unwrapped;
		// the same happens when it already uses this style.
		if (styleResourceId == 0 || isCurrentTheme) {
			return context;
		}

		d_2 themedContext = new d_2(context, styleResourceId);
		// The theme is read from the original context and applied with force set, so its values
		// override those of the style.
		int themeResourceId = resolveThemeResourceId(context, attrs);
		if (themeResourceId != 0) {
			themedContext.getTheme().applyStyle(themeResourceId, true);
		}
		return themedContext;
	}
}
