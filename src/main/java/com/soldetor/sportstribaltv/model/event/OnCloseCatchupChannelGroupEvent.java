/*
 * Event type with no fields; instances carry no data beyond their type.
 */
package com.soldetor.sportstribaltv.model.event;

public class OnCloseCatchupChannelGroupEvent {
}
