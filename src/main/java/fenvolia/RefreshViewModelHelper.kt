package fenvolia

/** Save is enabled when the chosen language differs from the user's own: null when it doesn't. */
class RefreshViewModelHelper(private val viewModel: RefreshViewModel) : (String, String) -> Unit? {
    override fun invoke(currentCode: String, selectedCode: String): Unit? {
        if (currentCode == selectedCode) return null
        viewModel.saveButtonLive.postValue(viewModel.saveButtonLive.value?.copy(isEnabled = true))
        return Unit
    }
}
