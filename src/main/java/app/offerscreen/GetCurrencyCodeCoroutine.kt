package app.offerscreen

/**
 * Gets currency code from configuration, stores in selectedCouponCode.
 */
class GetCurrencyCodeCoroutine(
    private val viewModel: OfferViewModel
) {
    suspend fun run() {
        viewModel.currencyCode = viewModel.configurationRepository.getCurrencyCode()
    }
}
