/*
 * Suspending function of a CoroutineScope that calls the view model's addressFieldCallback with
 * the given address field type and true. The scope argument is ignored, so both invoke forms do
 * the same. The secondary constructor discards its continuation argument.
 */
package app.offerscreen

import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RequestAddressChangeCoroutine(
    private val viewModel: OfferViewModel,
    private val addressFieldType: AddressFieldType
) : suspend (CoroutineScope) -> Unit {
    // As the decompiled launcher creates it (app.eldador.PaymentIntentRetrieveLambda): with a continuation last.
    constructor(viewModel: OfferViewModel, addressFieldType: AddressFieldType, continuation: Continuation<*>?) : this(viewModel, addressFieldType)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.addressFieldCallback(
            addressFieldType,
            true
        )
    }
}
