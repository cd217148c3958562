package com.soldetor.sportstribaltv.model.event;

import ob.t_2;

/**
 * Event holding the chosen date; the constructor stores null without checking.
 */
public class OnDateSelectedEvent {
    t_2 zonedDateTime;

    public OnDateSelectedEvent(t_2 zonedDateTime) {
        this.zonedDateTime = zonedDateTime;
    }

    public t_2 getZonedDateTime() {
        return zonedDateTime;
    }

    public void setZonedDateTime(t_2 zonedDateTime) {
        this.zonedDateTime = zonedDateTime;
    }
}
