/*
 * Single callback that hands its implementer the view that has just taken focus.
 */
package app.home;

import android.view.View;

public interface FocusedViewListener {
    void onFocusedView(View view);
}
