/*
 * Event type with no fields; its class alone carries the meaning.
 */
package com.soldetor.sportstribaltv.model.event;

public class OnCloseAllChannelsEvent {
}
