package analytics;

import android.os.SystemClock;

import events.ListenerEvent;
import events.ListenerSet;

import java.util.HashMap;
import java.util.Map;

/** Sends player events to its listeners and keeps each flag's last event time. */
public final class AnalyticsCollector {
    public final ListenerSet listeners = new ListenerSet();
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
     */
    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /**
     * The time is stored before listeners are called, so any listener that reads eventTimes sees
     * this event. A later event with the same flag replaces the earlier one.
     */
    public void sendEvent(EventTime eventTime, int eventFlag, ListenerEvent event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.send(event);
    }
}
