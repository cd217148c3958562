/*
 * Immutable event object: the drawable is fixed at construction and handed unchanged to every
 * receiver of the event.
 */
package com.soldetor.sportstribaltv.model.event;

import android.graphics.drawable.Drawable;

/**
 * Event carrying the background drawable of the screen that was just shown.
 */
public class OnBackgroundChangedEvent {

    private final Drawable background;

    public OnBackgroundChangedEvent(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }
}
