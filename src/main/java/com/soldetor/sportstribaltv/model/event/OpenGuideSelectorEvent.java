package com.soldetor.sportstribaltv.model.event;

/**
 * Event telling whether the guide selector is now opened or closed.
 */
public class OpenGuideSelectorEvent {

    boolean isOpened;

    public OpenGuideSelectorEvent(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }
}
