/*
 * Keeps an expandable view's expanded flag and component id hint, and saves them to or restores
 * them from a Bundle under the keys expanded and expandedComponentIdHint. Restoring an expanded
 * state asks a CoordinatorLayout parent to update the views that depend on this one.
 */
package app.ui.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandedStateHelper
{
    private int componentIdHint;
    private boolean expanded;
    private final View view;

    public ExpandedStateHelper(ExpandableWidget expandable)
    {
        expanded = false;
        componentIdHint = 0;
        // The widget passed in must itself be a View, or this cast throws ClassCastException.
        view = (View)expandable;
    }

    private void notifyParentLayout()
    {
        ViewParent viewparent = view.getParent();
        if(viewparent instanceof CoordinatorLayout)
            ((CoordinatorLayout)viewparent).dispatchDependentViewsChanged(view);
    }

    public int getExpandedComponentIdHint()
    {
        return componentIdHint;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void restoreState(Bundle bundle)
    {
        // Missing keys restore the defaults: not expanded and hint 0.
        expanded = bundle.getBoolean("expanded", false);
        componentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if(expanded)
            notifyParentLayout();
    }

    public Bundle saveState()
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", componentIdHint);
        return bundle;
    }

    public void setExpandedComponentIdHint(int i)
    {
        componentIdHint = i;
    }
}
