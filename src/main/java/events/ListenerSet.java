/*
 * Passes each sent event to every listener, in the order they were added. release empties the set,
 * so later sends reach nobody until listeners are added again.
 */
package events;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Listeners that receive each event sent until the set is released. */
public final class ListenerSet {
    /**
     * Copy-on-write iteration walks a snapshot, so a listener that is added during a send does not
     * receive that send.
     */
    private final CopyOnWriteArrayList<Consumer<ListenerEvent>> listeners = new CopyOnWriteArrayList<>();

    public void add(Consumer<ListenerEvent> listener) {
        listeners.add(listener);
    }

    public void send(ListenerEvent event) {
        for (Consumer<ListenerEvent> listener : listeners) {
            listener.accept(event);
        }
    }

    public void release() {
        listeners.clear();
    }
}
