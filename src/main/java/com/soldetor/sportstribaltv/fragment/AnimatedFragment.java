/*
 * Base fragment that takes its animation settings from AnimationDefaults, can tie EventBus
 * registration to the resume and pause cycle, and can remove itself. Subclasses opt into the event
 * bus by overriding usesEventBus, and may override onChildFragmentChanged and isReady, which
 * FragmentHandler calls on its children. dismiss and dismissAnimated hand removal to a parent that
 * implements FragmentVisibilityListener, such as FragmentHandler; without such a parent the
 * fragment removes itself through its parent manager.
 */
package com.soldetor.sportstribaltv.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.FragmentVisibilityListener;
import app.fragment.Ready;

import com.sportstribal.androidtv.prod.R;

import org.greenrobot.eventbus.EventBus;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.inject.DaggerFragment;

public class AnimatedFragment extends DaggerFragment implements AnimatedFragmentSpec, Ready {

    public AnimatedFragment self() {
        return this;
    }

    /**
     * The default ignores the change and returns false. FragmentHandler calls this on its next
     * child, or on its own parent, after a focused child is removed, passing that child and true.
     */
    public boolean onChildFragmentChanged(Fragment fragment, boolean fromRemove) {
        return false;
    }

    @Override
    public Transition getTransition() {
        return AnimationDefaults.defaultTransition(this);
    }

    @Override
    public boolean shouldAnimate() {
        return AnimationDefaults.defaultShouldAnimate(this);
    }

    /**
     * Returns false by default, so onResume and onPause leave EventBus alone unless a subclass
     * overrides this.
     */
    public boolean usesEventBus() {
        return false;
    }

    /**
     * Counterpart of onResume. unregister runs only when isRegistered(this) holds, and onResume registers only when it doesn't, so a
     * repeated call in the same state does nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (usesEventBus())
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
    }

    @Override
    public int getEnterAnim() {
        return AnimationDefaults.defaultEnterAnim(this);
    }

    @Override
    public int getExitAnim() {
        return AnimationDefaults.defaultExitAnim(this);
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause limits event delivery to the span between
        // resume and pause.
        super.onResume();
        if (usesEventBus())
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
    }

    @Override
    public boolean isReady() {
        // Returns false by default; FragmentHandler.isReady and handleBackPress forward to this
        // for the current child, so a subclass returns true to report readiness.
        return false;
    }

    /**
     * A FragmentVisibilityListener parent does the removal itself. Otherwise the fragment removes
     * itself through getParentFragmentManager() and starts its transition on its own view. Any exception on that path is
     * dropped, so the call never throws.
     */
    public void dismiss() {
        Fragment parent = getParentFragment();
        if (parent instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) parent).onFragmentShown(this);
        } else {
            FragmentManager manager = null;
            try {
                if ((manager = getParentFragmentManager()) != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(this);
                    transaction.commit();
                    if (shouldAnimate()) {
                        // getView() is cast to ViewGroup, so a root view of another type throws
                        // ClassCastException here, which the catch below swallows after the
                        // removal is already committed.
                        ViewGroup container = (ViewGroup) getView();
                        if (container != null) {
                            TransitionManager.beginDelayedTransition(container, getTransition());
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Same as dismiss, but the parent gets onFragmentHidden, and the fade pair is passed to setCustomAnimations.
     */
    public void dismissAnimated() {
        Fragment parent = getParentFragment();
        if (parent instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) parent).onFragmentHidden(this);
        } else {
            FragmentManager manager = null;
            try {
                if ((manager = getParentFragmentManager()) != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                    transaction.remove(this);
                    transaction.commit();
                    if (shouldAnimate()) {
                        ViewGroup container = (ViewGroup) getView();
                        if (container != null) {
                            TransitionManager.beginDelayedTransition(container, getTransition());
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Never returns null; when no arguments were set the new empty Bundle is not attached to the
     * fragment, so values put into it are not kept.
     */
    public Bundle getArgumentsOrEmpty() {
        Bundle args = getArguments();
        return args == null ? new Bundle() : args;
    }
}
