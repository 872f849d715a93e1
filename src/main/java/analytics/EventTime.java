/*
 * Immutable timestamp of an event, in elapsed-realtime milliseconds.
 */
package analytics;

public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
