package app.offerscreen

import com.belronex.core.presentation.AddressFieldType

class RequestAddressChangeCoroutine(
    private val viewModel: OfferViewModel,
    private val addressFieldType: AddressFieldType
) {
    suspend operator fun invoke() {
        viewModel.addressFieldCallback(
            addressFieldType,
            true
        )
    }
}
