/*
 * Container fragment that hosts child fragments in R.id.fragment_handler and manages them through
 * its child fragment manager. Show and add requests go through commitFragment, and removals by
 * tag, of the current child or from onFragmentShown go through removeFragment; these may start a
 * TransitionManager transition on container when the child implements AnimatedFragmentSpec. As a
 * FragmentVisibilityListener it removes children that dismiss themselves and, if the removed child
 * held focus, tells the next child or its own AnimatedFragment parent through
 * onChildFragmentChanged. Readiness and back presses are forwarded to the current child.
 */
package com.soldetor.sportstribaltv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.FragmentVisibilityListener;
import app.fragment.Ready;

import com.sportstribal.androidtv.prod.R;

import java.util.Iterator;
import java.util.ListIterator;

import org.apache.commons.lang3.StringUtils;

import androidx.transition.TransitionManager;

public class FragmentHandler extends Fragment implements Ready, FragmentVisibilityListener {

    /**
     * Root view set in onCreateView and null before then; each transition call checks it, so
     * operations before the view exists still commit, just without a transition.
     */
    private ViewGroup container;

    /**
     * A null fragment is ignored. replace chooses replace over add. With backstack, the entry name is the
     * tag, or the fragment's class name when StringUtils.isEmpty(tag) holds. The transition starts after
     * commitAllowingStateLoss only for AnimatedFragmentSpec fragments, and only once container is set.
     */
    private void commitFragment(Fragment fragment, String fragmentTag, boolean animate, boolean replace, boolean backstack) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (replace) {
                // replace removes every fragment currently added to R.id.fragment_handler before
                // adding this one, so showFragment leaves only this child in that container.
                transaction.replace(R.id.fragment_handler, fragment, fragmentTag);
            } else {
                transaction.add(R.id.fragment_handler, fragment, fragmentTag);
            }
            if (backstack) {
                transaction.addToBackStack(StringUtils.isEmpty(fragmentTag) ? fragment.getClass().getName() : fragmentTag);
            }
            // Unlike commit, commitAllowingStateLoss does not throw after the host has saved its
            // state; the change may then be lost if the state is restored.
            transaction.commitAllowingStateLoss();
            if (animate && container != null) {
                if (fragment instanceof AnimatedFragmentSpec) {
                    TransitionManager.beginDelayedTransition(container, ((AnimatedFragmentSpec) fragment).getTransition());
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if findFragmentById yields another fragment type; a null result comes
     * back as null.
     */
    public static FragmentHandler findInManager(FragmentManager fragmentManager, ViewGroup container) {
        return (FragmentHandler) fragmentManager.findFragmentById(container.getId());
    }

    public Fragment getCurrentFragment() {
       // findFragmentById searches added fragments from the most recently added, so this is the
       // newest child in that container.
       return getChildFragmentManager().findFragmentById(R.id.fragment_handler);
    }

    public Fragment findFragmentByTag(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Walks getFragments() from the end and returns the last entry that isn't exclude, or null if there is
     * none. Example: [A, B, C] with exclude C gives B.
     */
    public Fragment getPreviousFragment(Fragment exclude) {
        ListIterator<Fragment> iterator = getChildFragmentManager().getFragments().listIterator(getChildFragmentManager().getFragments().size());
        while (iterator.hasPrevious()) {
            Fragment fragment = iterator.previous();
            // Only the excluded instance is skipped, compared by identity; any other entry is
            // returned, even one already scheduled for removal.
            if (fragment == exclude) continue;
            return fragment;
        }
        return null;
    }

    public boolean hasFocusedContent() {
        // View.hasFocus is true when the root view or any of its descendants holds focus.
        return getView() != null && getView().hasFocus();
    }

    public boolean hasCurrentFragment() {
        return getCurrentFragment() != null;
    }

    public boolean containsFragment(Fragment fragment) {
       return getChildFragmentManager().getFragments().contains(fragment);
    }

    public boolean hasFragmentWithTag(String tag) {
        return findFragmentByTag(tag) != null;
    }

    public boolean hasFragments() {
        return !getChildFragmentManager().getFragments().isEmpty();
    }

    /**
     * False when there is no current fragment or tag is null; otherwise compares fragment.getTag() to
     * tag with StringUtils.equals.
     */
    public boolean isCurrentTag(String tag) {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && tag != null) {
            return StringUtils.equals(fragment.getTag(), tag);
        }
        return false;
    }

    @Override
    public boolean isReady() {
        Fragment fragment = getCurrentFragment();
        // Not ready when there is no current child or it does not implement Ready.
        if (fragment instanceof Ready) {
            return ((Ready) fragment).isReady();
        }
        return false;
    }

    /**
     * Returns false without notifying anyone when there is no current child or it is not an
     * AnimatedFragment; otherwise returns that child's answer.
     */
    public boolean delegateChildChanged(Fragment fragment, boolean shouldStack) {
        Fragment current = getCurrentFragment();
        if (current != null && current instanceof AnimatedFragment) {
            return ((AnimatedFragment) current).onChildFragmentChanged(fragment, shouldStack);
        }
        return false;
    }

    public void removeCurrentFragment() {
        removeCurrent(true);
    }

    public void removeFragment(Fragment fragment, boolean animate) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(
                        R.anim.fade_in_fragment,
                        R.anim.fade_out_fragment,
                        R.anim.fade_in_fragment,
                        R.anim.fade_out_fragment
                );
            }
            // commitNowAllowingStateLoss runs the removal synchronously, so on return the fragment
            // is gone from getFragments and getCurrentFragment; onFragmentShown depends on this
            // when it looks up the next child right after.
            transaction.remove(fragment).commitNowAllowingStateLoss();
            if (animate && container != null) {
                if (fragment instanceof AnimatedFragmentSpec) {
                    TransitionManager.beginDelayedTransition(container, ((AnimatedFragmentSpec) fragment).getTransition());
                }
            }
        }
    }

    /**
     * Removes nothing unless StringUtils.isNotEmpty(tag) holds.
     */
    public void removeFragmentByTag(String tag, boolean animate) {
        if (StringUtils.isNotEmpty(tag)) {
            removeFragment(getChildFragmentManager().findFragmentByTag(tag), animate);
        }
    }

    public void removeCurrent(boolean animate) {
        removeFragment(getChildFragmentManager().findFragmentById(R.id.fragment_handler), animate);
    }

    public void clearBackStack(boolean animate) {
        // pop the whole back stack, inclusive
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitAllowingStateLoss only schedules each removal, so the list does not change while
        // it is iterated here; the back stack pop above is likewise asynchronous.
        Iterator<Fragment> iterator = getChildFragmentManager().getFragments().iterator();
        while(iterator.hasNext()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (animate)
                transaction.setCustomAnimations(
                        R.anim.fade_in_fragment,
                        R.anim.fade_out_fragment,
                        R.anim.fade_in_fragment,
                        R.anim.fade_out_fragment
                );
            Fragment fragment = iterator.next();
            transaction.remove(fragment).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            if (container != null & animate) {
                if (fragment instanceof AnimatedFragmentSpec)
                    TransitionManager.beginDelayedTransition(container, ((AnimatedFragmentSpec) fragment).getTransition());
            }
        }
    }

    /**
     * Replaces whatever is in the container with fragment, animated, with no tag and no back stack
     * entry.
     */
    public void showFragment(Fragment fragment) {
        commitFragment(fragment, null, true, true, false);
    }

    /**
     * Same as showFragment but tags the child, so findFragmentByTag and isCurrentTag can find it.
     */
    public void showFragmentWithTag(Fragment fragment, String tag) {
        commitFragment(fragment, tag, true, true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parameter container is the system's parent view and shadows the field; the inflated
        // root is stored in this.container and not attached (false), since the fragment manager
        // attaches the returned view.
        return this.container = (ViewGroup) inflater.inflate(R.layout.fragment_handler, container, false);
    }

    @Override
    public void onFragmentShown(Fragment fragment) {
        // Defaults to true, so a child without AnimatedFragmentSpec is removed with the fade
        // animations.
        boolean animtate = true;
        if (fragment instanceof AnimatedFragmentSpec)
            animtate = ((AnimatedFragmentSpec) fragment).shouldAnimate();
        // Focus is read before removal, while the child's view is still attached.
        boolean hadFocus = fragment.getView() != null && fragment.getView().hasFocus();
        removeFragment(fragment, animtate);
        if (hadFocus) {
            // removeFragment has already run synchronously, so this is the newest remaining child;
            // if none is left, the handler's own AnimatedFragment parent is told instead.
            Fragment next = getCurrentFragment();
            if (next != null) {
                if (next instanceof AnimatedFragment) {
                    ((AnimatedFragment) next).onChildFragmentChanged(fragment, true);
                }
            } else if ((next = getParentFragment()) instanceof AnimatedFragment) {
                ((AnimatedFragment) next).onChildFragmentChanged(fragment, true);
            }
        }
    }

    /**
     * Removal is skipped when the child manager is null or fragment.isRemoving() holds. If the child had focus, the
     * newest other child from getPreviousFragment is told, or the parent when no other child is
     * left.
     */
    @Override
    public void onFragmentHidden(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        boolean hadFocus = fragment.getView() != null && fragment.getView().hasFocus();
        if (manager != null && !fragment.isRemoving()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
            transaction.remove(fragment);
            // This commit is asynchronous, so fragment may still be listed when the next child is
            // looked up below; getPreviousFragment skips it, where getCurrentFragment could return
            // it.
            transaction.commitAllowingStateLoss();
        }
        if (hadFocus) {
            Fragment next = getPreviousFragment(fragment);
            if (next != null) {
                if (next instanceof AnimatedFragment) {
                    ((AnimatedFragment) next).onChildFragmentChanged(fragment, true);
                }
            } else if ((next = getParentFragment()) instanceof AnimatedFragment) {
                ((AnimatedFragment) next).onChildFragmentChanged(fragment, true);
            }
        }
    }

    /**
     * Adds on top of the existing children instead of replacing them, animated and without a back
     * stack entry; once the commit runs, the new child is what getCurrentFragment returns.
     */
    public void addFragment(Fragment fragment, String tag) {
        commitFragment(fragment, tag, true, false, false);
    }

    /**
     * Like addFragment, but animate comes from the caller; false skips the transition.
     */
    public void addFragmentAnimated(Fragment fragment, String tag, boolean animate) {
        commitFragment(fragment, tag, animate, false, false);
    }

    /**
     * Uses add like addFragment and adds no back stack entry. Enter and exit animations come from
     * the fragment's own spec through FragmentAnimationHelper.
     */
    public void replaceFragment(Fragment fragment, boolean animate, String tag) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (animate) {
                transaction = FragmentAnimationHelper.applyAnimations(transaction, fragment);
            }
            transaction.add(R.id.fragment_handler, fragment, tag);
            transaction.commitAllowingStateLoss();
            // The transition depends only on animate and AnimatedFragmentSpec, while the custom
            // animations above also need shouldAnimate to return true.
            if (animate) {
                if (container != null) {
                    if (fragment instanceof AnimatedFragmentSpec)
                        TransitionManager.beginDelayedTransition(container, ((AnimatedFragmentSpec) fragment).getTransition());
                }
            }
        }
    }

    /**
     * Back press from the activity: true when the current child consumed it (see isReady).
     */
    public boolean handleBackPress() {
        return isReady();
    }
}
