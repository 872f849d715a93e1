/*
 * Receives the result of one request.
 */
package requests;

public interface RequestCallback {
    void onResult(Object result);
}
