/*
 * Static helpers that find focused or visible views in an ordered array. They also build leanback
 * focus-search listeners that move focus only along that array, treating array order as screen
 * order. Moving forward picks the next visible view and moving back the nearest visible view
 * before it; at either end, focus stays where it is.
 */
package app.tv;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

public class FocusUtils {

  /**
   * isFocused checks each view itself, so a view whose child holds focus does not count.
   */
  public static boolean hasFocus(View... views) {
    return findFocusedView(views) != null;
  }

  public static View findFocusedView(View... views) {
    if(views == null) {
      return null;
    }
    for(View view : views) {
      if(view != null && view.isFocused()) {
        return view;
      }
    }
    return null;
  }

  /**
   * Unlike findFocusedView, this method requires views, its elements and current to be non-null.
   * Example: with [A, B gone, C], current A gives C; current C, or a view not in the array, gives
   * null.
   */
  public static View findNextVisibleView(View current, View... views) {
    boolean foundBeacon = false;
    for(View view : views) {
      if(foundBeacon) {
        if(view.getVisibility() == View.VISIBLE) {
          return view;
        }
      }
      if(current.equals(view)) {
        foundBeacon = true;
      }
    }
    return null;
  }

  /**
   * Example: with [A, B gone, C] and current C, this returns A. It returns null when no visible
   * view precedes current or current is absent.
   */
  public static View findPreviousVisibleView(View current, View... views) {
    View last = null;
    for(View view : views) {
      if(current.equals(view)) {
        return last;
      }
      if(view.getVisibility() == View.VISIBLE) {
        last = view;
      }
    }
    return null;
  }

  public static View findFirstVisibleView(View... views) {
    if(views == null) {
      return null;
    }
    for(View view : views) {
      if(view != null && view.getVisibility() == View.VISIBLE) {
        return view;
      }
    }
    return null;
  }

  public static void requestFirstVisibleFocus(View... views) {
    View view = findFirstVisibleView(views);
    if(view != null) {
      view.requestFocus();
    }
  }

  public static BrowseFrameLayout.OnFocusSearchListener createHorizontalFocusListener(View... items) {
    return (focused, direction) -> resolveHorizontalFocus(items, focused, direction);
  }

  /**
   * Returns the focused view for up and down so focus cannot leave the row, and keeps it at either
   * end. Any other direction yields null.
   */
  private static View resolveHorizontalFocus(View[] items, View focused, int direction) {
    if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
      return focused;
    }
    if (direction == View.FOCUS_LEFT) {
      View previous = FocusUtils.findPreviousVisibleView(focused, items);
      return previous != null ? previous : focused;
    }
    if (direction == View.FOCUS_RIGHT) {
      View next = FocusUtils.findNextVisibleView(focused, items);
      return next != null ? next : focused;
    }
    return null;
  }

  /**
   * Same rules with the axes swapped: left and right hold focus in place.
   */
  private static View resolveVerticalFocus(View[] items, View focused, int direction) {
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
      return focused;
    }
    if (direction == View.FOCUS_UP) {
      View previous = FocusUtils.findPreviousVisibleView(focused, items);
      return previous != null ? previous : focused;
    }
    if (direction == View.FOCUS_DOWN) {
      View next = FocusUtils.findNextVisibleView(focused, items);
      return next != null ? next : focused;
    }
    return null;
  }

  public static BrowseFrameLayout.OnFocusSearchListener createVerticalFocusListener(View... items) {
    return (focused, direction) -> resolveVerticalFocus(items, focused, direction);
  }
}
