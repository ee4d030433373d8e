/*
 * Callable that closes a dialog by setting its shared Compose visibility state to false.
 */
package app.booking.paymentmethodlist

import androidx.compose.runtime.MutableState

class HideDialogAction(
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
