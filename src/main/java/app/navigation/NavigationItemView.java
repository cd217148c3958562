/*
 * Focusable FrameLayout used for the home rows' navigation entries.
 */
package app.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A focusable navigation entry of the home rows; focusing one blurs the background like a card.
 */
public class NavigationItemView extends FrameLayout {

    public NavigationItemView(Context context) {
        // Both constructors end in the two-argument one, so views built in code and views inflated
        // from XML are both focusable.
        this(context, null);
    }

    public NavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
