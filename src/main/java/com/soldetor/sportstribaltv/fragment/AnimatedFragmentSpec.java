/*
 * Animation settings a fragment exposes to FragmentHandler and FragmentAnimationHelper.
 */
package com.soldetor.sportstribaltv.fragment;

import androidx.transition.Transition;

interface AnimatedFragmentSpec {
     Transition getTransition();
     boolean shouldAnimate();
     int getEnterAnim();
     int getExitAnim();
}
