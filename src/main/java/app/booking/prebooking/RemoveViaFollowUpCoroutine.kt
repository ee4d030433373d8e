package app.booking.prebooking

internal class RemoveViaFollowUpCoroutine(
    private val viewModel: EditPrebookingViewModel
) {

    suspend operator fun invoke() {
        viewModel.removeViaFollowUp()
    }
}
