/*
 * Event carrying one ViewMode value, stored as guideType; the constructor parameter is named mode,
 * but both refer to the same value.
 */
package com.soldetor.sportstribaltv.model.event;

import app.guide4.ViewMode;

public class OnGuideSelectedEvent {
    private ViewMode guideType;

    public OnGuideSelectedEvent(ViewMode mode) {
        this.guideType = mode;
    }

    public ViewMode getGuideType() {
        return guideType;
    }

    public void setGuideType(ViewMode guideType) {
        this.guideType = guideType;
    }
}
