/*
 * Requests still awaiting delivery; each PendingRequest adds itself when it is constructed.
 */
package requests;

import java.util.HashSet;
import java.util.Set;

public final class RequestQueue {
    public final Set<PendingRequest> pending = new HashSet<>();
}
