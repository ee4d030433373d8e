/*
 * Declares one confirmation hook that takes no arguments and returns nothing.
 */
package app.offer.callback

interface ConfirmCallback {
    fun onConfirm()
}
