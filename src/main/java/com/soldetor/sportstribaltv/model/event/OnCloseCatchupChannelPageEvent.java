/*
 * Event type with no fields; receivers react to its type alone.
 */
package com.soldetor.sportstribaltv.model.event;

public class OnCloseCatchupChannelPageEvent {
}
