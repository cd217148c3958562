/*
 * Leanback card that inflates the play-info layout into itself. Whenever the card gains focus, it
 * passes that focus on to the play area inside.
 */
package app.guide2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.BaseCardView;

import app.ui.binding.PlayInfoItemBinding;

public class ProgramView extends BaseCardView {
    public final PlayInfoItemBinding binding;

    public ProgramView(Context context) {
        super(context);
        // attachToParent true adds the inflated layout as this card's child.
        this.binding = PlayInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        setElevation(0.0f);
        setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
    }

    // Hands focus on to the play area.
    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            this.binding.youAreWatchingLayout.requestFocus();
        }
    }
}
