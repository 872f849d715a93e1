/*
 * Mutable box that lets a lambda read or replace a shared object.
 */
package runtime;

public final class ObjectRef {
    public Object value;
}
