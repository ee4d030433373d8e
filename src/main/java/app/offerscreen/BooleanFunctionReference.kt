/*
 * Wraps a bound reference to an OfferViewModel as a Boolean function. Calling it launches
 * SetLoadingCoroutine with that value on the view model's scope on the IO dispatcher.
 */
package app.offerscreen

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BooleanFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, Any?>, () -> Any? {

    /**
     * The no-argument form forwards true.
     */
    override fun invoke(): Any? = invoke(true)

    override fun invoke(p1: Boolean) {
        val viewModel = this.receiver as OfferViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SetLoadingCoroutine(viewModel, p1)()
        }
    }
}
