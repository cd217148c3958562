/*
 * Event wrapping a single ThreeTenBP ZonedDateTime, which keeps its zone alongside the instant;
 * the field is package-private, so same-package code can also reach it directly.
 */
package com.soldetor.sportstribaltv.model.event;

import org.threeten.bp.ZonedDateTime;

public class OnDateSelectedEvent {
    ZonedDateTime zonedDateTime;

    public OnDateSelectedEvent(ZonedDateTime zonedDateTime) {
        this.zonedDateTime = zonedDateTime;
    }

    public ZonedDateTime getZonedDateTime() {
        return zonedDateTime;
    }

    public void setZonedDateTime(ZonedDateTime zonedDateTime) {
        this.zonedDateTime = zonedDateTime;
    }
}
