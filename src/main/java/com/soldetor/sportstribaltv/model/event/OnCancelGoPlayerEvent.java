/*
 * Event type with no fields; receiving an instance is itself the whole signal.
 */
package com.soldetor.sportstribaltv.model.event;

public class OnCancelGoPlayerEvent {
}
