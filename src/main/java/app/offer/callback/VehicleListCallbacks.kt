/*
 * Declares three no-argument hooks with no results, for retry, dismiss and select actions.
 */
package app.offer.callback

interface VehicleListCallbacks {
    fun onRetry()
    fun onDismiss()
    fun onSelect()
}
