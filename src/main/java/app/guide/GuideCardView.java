/*
 * A leanback card that inflates HomeRowItemBinding into itself when constructed and exposes the
 * binding, so presenters can set the title, details, images, progress and border directly.
 */
package app.guide;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.leanback.widget.BaseCardView;

import app.ui.binding.HomeRowItemBinding;

public class GuideCardView extends BaseCardView {

    public final HomeRowItemBinding binding;

    public GuideCardView(Context context) {
        super(context);
        this.binding = HomeRowItemBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        setFocusable(true);
        setElevation(0);
    }

}
