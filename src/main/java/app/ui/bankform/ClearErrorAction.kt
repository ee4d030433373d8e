/*
 * Function reference that, when invoked with no arguments, casts its bound receiver to
 * BankAccountFormViewModel and calls clearError with null.
 */
package app.ui.bankform

import kotlin.jvm.internal.FunctionReference

internal class ClearErrorAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
        override fun invoke() {
            val viewModel = receiver as BankAccountFormViewModel
            viewModel.clearError(null)
        }
    }
