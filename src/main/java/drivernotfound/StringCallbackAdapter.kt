/*
 * Passes each string straight to a plain callback, so it fits a suspend function type.
 */
package drivernotfound

class StringCallbackAdapter(private val callback: (String) -> Unit) : suspend (String) -> Unit {
    override suspend fun invoke(response: String) {
        callback(response)
    }
}
