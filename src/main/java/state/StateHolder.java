package state;

/** A value with a pending change that a flush applies. */
public final class StateHolder {
    public Object value;
    public Object pending;

    /**
     * A null pending means there is no change, so a flush never sets value to null.
     */
    public static void flush(StateHolder holder) {
        if (holder.pending != null) {
            holder.value = holder.pending;
            holder.pending = null;
        }
    }
}
