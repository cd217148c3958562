/*
 * Default animation values used by AnimatedFragment: animate, a Fade transition, and the fade-in
 * and fade-out fragment animations.
 */
package com.soldetor.sportstribaltv.fragment;

import com.sportstribal.androidtv.prod.R;

import androidx.transition.Fade;
import androidx.transition.Transition;

public final class AnimationDefaults {

    /**
     * Each method here ignores its fragment argument; defaultTransition builds a new Fade on every
     * call.
     */
    public static boolean defaultShouldAnimate(AnimatedFragmentSpec fragment) {
        return true;
    }

    public static Transition defaultTransition(AnimatedFragmentSpec fragment) {
        return new Fade();
    }

    public static int defaultEnterAnim(AnimatedFragmentSpec fragment) {
        return R.anim.fade_in_fragment;
    }

    public static int defaultExitAnim(AnimatedFragmentSpec fragment) {
        return R.anim.fade_out_fragment;
    }
}
