/*
 * Receives events from a guide row: a click on the next-program area, or a play request.
 */
package app.guide2;

import android.view.View;

public interface ProgramListener {
    void onItemClicked(View view);

    void onPlayRequested();
}
