package events;

import analytics.EventTime;

/** An event for listeners; type 6 is player released. */
public final class ListenerEvent {
    /**
     * Pairs an event type with the time it was recorded; type 6 is player released.
     */
    public final EventTime eventTime;
    public final int type;

    public ListenerEvent(EventTime eventTime, int type) {
        this.eventTime = eventTime;
        this.type = type;
    }
}
