/*
 * Single-method contract for objects that support a reset call.
 */
package app.runtime;

public interface Resettable {
    void reset();
}
