/*
 * Saves the selected offer's etaMinutes to the coupon repository, or null when no offer is
 * selected.
 */
package app.offerscreen

class UpdateEtaCoroutine(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        val id = viewModel.selectedOfferState?.etaMinutes
        viewModel.couponRepository.save(id)
    }
}
