/*
 * Callback contract for learning when a fragment becomes shown or hidden.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {
    void onFragmentShown(Fragment fragment);
    void onFragmentHidden(Fragment fragment);
}
