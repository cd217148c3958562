/*
 * Sets a fragment's own enter and exit animations on a transaction when it implements
 * AnimatedFragmentSpec and shouldAnimate returns true.
 */
package com.soldetor.sportstribaltv.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentAnimationHelper {
    public static FragmentTransaction applyAnimations(FragmentTransaction transaction, Fragment fragment) {
        // A null transaction comes back null; otherwise the same transaction is returned, changed
        // or not, so callers can reassign it.
        if (transaction != null) {
            if (fragment instanceof AnimatedFragmentSpec) {
                AnimatedFragmentSpec spec = (AnimatedFragmentSpec) fragment;
                if (spec.shouldAnimate())
                    transaction.setCustomAnimations(spec.getEnterAnim(), spec.getExitAnim());
            }
        }
        return transaction;
    }
}
