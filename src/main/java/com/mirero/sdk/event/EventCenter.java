package com.mirero.sdk.event;

import de.greenrobot.event.EventBus;

/**
 * Process-wide event bus (EventBus 2). A subscriber receives an event through its public
 * onEvent(T) method, called on the posting thread, for each type T it registered.
 */
public class EventCenter {

    private static final EventCenter instance = new EventCenter();

    private final EventBus bus = new EventBus();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return instance;
    }

    /**
     * Registers the subscriber's onEvent methods whose parameter is one of the given types. A
     * subscriber class with no public onEvent method at all, or a second registration for the
     * same type, is refused with an EventBusException.
     */
    public void register(Object subscriber, Class eventType, Class... moreEventTypes) {
        bus.register(subscriber, eventType, moreEventTypes);
    }

    public void unregister(Object subscriber, Class... eventTypes) {
        bus.unregister(subscriber, eventTypes);
    }

    /**
     * Delivers to the subscribers of the event's class and of its superclasses.
     */
    public void post(Object event) {
        bus.post(event);
    }
}
