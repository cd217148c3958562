/*
 * Animates a view's height by rewriting its layout params on each frame, moving linearly from
 * startHeight to endHeight as interpolated time goes from 0 to 1, and then requesting layout.
 * GuideFragment uses it to grow and shrink the guide area.
 */
package app.guide3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
    View view;
    int startHeight;
    int endHeight;

    public HeightAnimation(View view, int startHeight, int endHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Changes the existing params object in place; requestLayout makes the new height take
        // effect.
        final ViewGroup.LayoutParams params = view.getLayoutParams();

        // Example: start 400, end 200 and interpolatedTime 0.25 give 400 + (-200 × 0.25) = 350;
        // the int cast truncates toward zero.
        params.height = (int) (this.startHeight + (this.endHeight - this.startHeight) * interpolatedTime);

        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
