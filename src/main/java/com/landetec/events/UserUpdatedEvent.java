/*
 * Event with no fields, so the type alone carries the signal.
 */
package com.landetec.events;

public class UserUpdatedEvent {
}
