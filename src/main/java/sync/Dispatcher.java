/*
 * Marker interface with no methods.
 */
package sync;

public interface Dispatcher {
}
