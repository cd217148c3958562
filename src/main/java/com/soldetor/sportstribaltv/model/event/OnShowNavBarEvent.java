/*
 * Immutable event with one flag; isShown returns exactly the value that was passed to the
 * constructor.
 */
package com.soldetor.sportstribaltv.model.event;

/**
 * Event whose flag says whether the navigation bar (the home header) is shown or hidden.
 */
public class OnShowNavBarEvent {

    private final boolean shown;

    public OnShowNavBarEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
