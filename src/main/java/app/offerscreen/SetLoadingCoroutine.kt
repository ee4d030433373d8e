package app.offerscreen

/** The book button shown loading, or not (BooleanFunctionReference). */
class SetLoadingCoroutine(private val viewModel: OfferViewModel, private val loading: Boolean) {
    suspend operator fun invoke() {
        viewModel.isLoading = loading
    }
}
