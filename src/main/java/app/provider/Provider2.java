/*
 * Declares a generic supplier whose get() returns a T.
 */
package app.provider;

public interface Provider2<T> {
    T get();
}
