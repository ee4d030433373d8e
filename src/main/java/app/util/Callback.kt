/*
 * A no-argument function type returning T, named Callback for callers.
 */
package app.util

typealias Callback<T> = () -> T
