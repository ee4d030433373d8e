/*
 * Clears the selected tip type by passing null to onTipTypeChanged.
 */
package settip

internal class RequestTipTypeChangeContinuation(
    private val viewModel: SetTipViewModel,
) {
    suspend fun invokeSuspend() {
        viewModel.onTipTypeChanged(null)
    }
}
