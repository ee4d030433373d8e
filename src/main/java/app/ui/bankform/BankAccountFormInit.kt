/*
 * Collects the view model's screen-state error message flow within the given coroutine scope and
 * hands each emitted value to InitCollector, which pushes it into the error field controller.
 */
package app.ui.bankform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class BankAccountFormInit(private val viewModel: BankAccountFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forward every non-null error message to the error field
        viewModel.formArgs.screenState.content.errorMessage.collect(BankAccountFormInit.InitCollector(viewModel));
    }

    internal class InitCollector(private val viewModel: BankAccountFormViewModel) : FlowCollector<String?> {
        override suspend fun emit(error: String?) {
            // A null emission skips setError, so this collector leaves the error field untouched.
            if (error != null) {
                viewModel.fieldControllers.errorField.setError(error)
            }
        }
    }
}
