package requests;

/** A result waiting for delivery; it joins its owner's pending requests when made. */
public final class PendingRequest {
    public final RequestQueue owner;
    public final RequestCallback callback;
    public final Object result;
    public boolean finished;

    /**
     * The request registers itself in its owner's set as part of construction, so it is pending
     * before any other code holds it.
     */
    public PendingRequest(RequestQueue owner, RequestCallback callback, Object result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
        owner.pending.add(this);
    }
}
