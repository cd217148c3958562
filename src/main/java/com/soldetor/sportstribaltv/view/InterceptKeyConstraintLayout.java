/*
 * A ConstraintLayout that lets an optional KeyInterceptor see every key event before normal
 * dispatch. If the interceptor returns true, the event is consumed and the layout's children never
 * receive it. If it returns false, or no interceptor is set, the standard ConstraintLayout
 * dispatch runs. The interceptor can be swapped or cleared through the setter at any time.
 */
package com.soldetor.sportstribaltv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class InterceptKeyConstraintLayout extends ConstraintLayout {

    public InterceptKeyConstraintLayout(Context context) {
        super(context);
    }

    public InterceptKeyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptKeyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptKeyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Return true to consume the event; false lets the layout's usual dispatch continue.
     */
    public interface KeyInterceptor {
        boolean dispatchKeyEvent(KeyEvent event);
    }

    private KeyInterceptor interceptor;

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // handle ends up true when default dispatch should run, either because no interceptor is
        // set or because the interceptor declined the event.
        final boolean handle;
        if (interceptor != null) {
            handle = !this.interceptor.dispatchKeyEvent(event); // intercept will return true if its handled
        } else {
            handle = true;
        }
        if (handle) {
            return super.dispatchKeyEvent(event);
        } else {
            // Reports the key as consumed, so the view hierarchy looks for no other handler.
            return true;
        }
    }

    public KeyInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(KeyInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
