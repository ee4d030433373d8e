/*
 * Declares a generic suspending processor that consumes an untyped event.
 */
package app.processing

interface Processor<T> {
    suspend fun process(event: Any)
}
