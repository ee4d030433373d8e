package app.offerscreen

class UpdateEtaCoroutine(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        val id = viewModel.selectedOffer?.id
        viewModel.saveCurrentBookingEtaUseCase.save(id)
    }
}
