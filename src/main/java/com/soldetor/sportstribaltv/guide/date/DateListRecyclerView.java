package com.soldetor.sportstribaltv.guide.date;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DateListRecyclerView extends RecyclerView {
    public DateListRecyclerView(Context context) {
        super(context);
    }

    public DateListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Moves focus to the next focusable view in the given direction inside this list; when there
     * is none, passes the offset to smoothScrollBy instead. The key is consumed in both cases.
     */
    private boolean focusOrScroll(View focused, Point scroll, int direction) {
        FocusFinder focusFinder = FocusFinder.getInstance();
        View focus = focusFinder.findNextFocus(this, focused, direction);
        if (focus != null) {
            focus.requestFocus();
            return true;
        } else {
            smoothScrollBy(scroll.x, scroll.y);
            // the key event is consumed either way
            return true;
        }
    }

    private boolean isDirectionKey(KeyEvent key) {
        return key.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ||
                key.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ||
                key.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                key.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The superclass handles the event first, so its default handling has already run even
        // when this method then returns true.
        boolean result = super.dispatchKeyEvent(event);
        // Nothing focused, let the superclass take care of it.
        View focused = getFocusedChild();
        if (null == focused) {
            return result;
        }

        // The scroll offset is one child's size, read from the first child; with no children it
        // stays 0.
        int height = 0;
        int width = 0;
        if (getChildCount() > 0) {
            View firstView = getChildAt(0);
            height = firstView.getHeight();
            width = firstView.getWidth();
        }

        // Key-up of any D-pad key is consumed, so only key-down reaches the switch for these keys.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (isDirectionKey(event)) {
                return true;
            }
        }

        // Switch on the event keycode.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return focusOrScroll(focused, new Point(0, -height), FOCUS_UP);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return focusOrScroll(focused, new Point(0, height), FOCUS_DOWN);
            // Left and right are always consumed here, so horizontal D-pad moves are reported as
            // handled even when nothing changes.
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return true;
        }
        return result;
    }
}
