/*
 * Carries an int code and any payload object between EventBus subscribers.
 */
package net.ralrivel.crystal.base;

public class EventBusMessage {
    public int what;
    public Object object;
}
