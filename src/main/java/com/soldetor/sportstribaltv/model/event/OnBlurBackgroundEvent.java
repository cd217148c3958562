/*
 * Mutable event holder for a single blur flag, set at construction and changeable through the
 * setter.
 */
package com.soldetor.sportstribaltv.model.event;

public class OnBlurBackgroundEvent {

    private boolean blur;

    public OnBlurBackgroundEvent(boolean blur) {
        this.blur = blur;
    }

    public boolean isBlur() {
        return blur;
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }
}
