/*
 * Runs a booking save and turns its outcome into view state and dialog events for the view model.
 * Every outcome except Retry clears the save button in the posted view state. Failure outcomes
 * also call handleOnSaveFailed and post one dialog. That dialog is a fixed fallback when the error
 * or its details are null, and a BookingErrorState carrying the error otherwise. A Retry with a
 * booking starts saveBooking again instead.
 */
package app.booking.prebooking

import app.booking.save.SaveResult
import app.result2.Resource
import ui.dialog.BookingCountValidationError
import ui.dialog.BookingDateValidationError
import ui.dialog.BookingErrorState
import ui.dialog.BookingStateEmptyDialogEvent
import ui.dialog.DefaultAlertDialogEvent
import ui.dialog.DefaultConfirmDialogEvent
import ui.dialog.DefaultDismissDialogEvent
import ui.dialog.DefaultWarningDialogEvent
import ui.dialog.NoCoverageErrorDialogEvent

internal class RequestSaveCoroutine(
    private val viewModel: EditPrebookingViewModel
) {

    suspend operator fun invoke() {
        val result = viewModel.saveRequest.save()
        when (result) {
            is SaveResult.Success -> {
                // postValue may be called from any thread and delivers later on the main thread;
                // if the view state has no value yet, copy is skipped and null is posted.
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                // clearPendingState runs before onBookingSaved is called.
                viewModel.clearPendingState()
                viewModel.onBookingSaved()
            }

            is SaveResult.Failure -> {
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                viewModel.handleOnSaveFailed()
                // error may itself be null; the null-safe check below treats that the same as
                // missing details.
                val error = result.error
                // For example, a Failure whose error is null, or has null details, shows
                // BookingDateValidationError; one with details shows BookingErrorState. Either
                // dialog reports its display through onBookingValidationErrorDialogShown.
                val dialog = if (error?.details == null) {
                    BookingDateValidationError(viewModel::onBookingValidationErrorDialogShown)
                } else {
                    BookingErrorState(
                        error = error,
                        onShown = viewModel::onBookingValidationErrorDialogShown
                    )
                }
                viewModel.dialogLiveData.postValue(Resource(dialog))
            }

            is SaveResult.ValidationError -> {
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                viewModel.handleOnSaveFailed()
                val error = result.error
                val dialog = if (error?.details == null) {
                    // Same rule as Failure, but the fallback is the count validation dialog.
                    BookingCountValidationError(viewModel::onBookingValidationErrorDialogShown)
                } else {
                    BookingErrorState(
                        error = error,
                        onShown = viewModel::onBookingValidationErrorDialogShown
                    )
                }
                viewModel.dialogLiveData.postValue(Resource(dialog))
            }

            is SaveResult.NoCoverage -> {
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                viewModel.handleOnSaveFailed()
                val error = result.error
                val dialog = if (error?.details == null) {
                    // No-coverage dialogs report their display through trackNoCoverageErrorShown
                    // rather than the validation callback.
                    NoCoverageErrorDialogEvent(viewModel::trackNoCoverageErrorShown)
                } else {
                    BookingErrorState(
                        error = error,
                        onShown = viewModel::trackNoCoverageErrorShown
                    )
                }
                viewModel.dialogLiveData.postValue(Resource(dialog))
            }

            is SaveResult.Conflict -> {
                // Conflict's fallback is a dismiss dialog, and handleOnSaveFailed still runs
                // before the dialog is posted.
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                viewModel.handleOnSaveFailed()
                val error = result.error
                val dialog = if (error?.details == null) {
                    // From Conflict on, BookingErrorState is built without an onShown callback.
                    DefaultDismissDialogEvent
                } else {
                    BookingErrorState(error = error)
                }
                viewModel.dialogLiveData.postValue(Resource(dialog))
            }

            is SaveResult.Rejected -> {
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                val error = result.error
                val dialog = if (error?.details == null) {
                    DefaultAlertDialogEvent
                } else {
                    BookingErrorState(error = error)
                }
                // Here the dialog is posted before handleOnSaveFailed, the reverse of the order
                // used by Failure through Conflict.
                viewModel.dialogLiveData.postValue(Resource(dialog))
                viewModel.handleOnSaveFailed()
            }

            is SaveResult.Unknown -> {
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                viewModel.handleOnSaveFailed()
                val error = result.error
                val dialog = if (error?.details == null) {
                    // Unknown follows Conflict's order, with the warning dialog as fallback.
                    DefaultWarningDialogEvent
                } else {
                    BookingErrorState(error = error)
                }
                viewModel.dialogLiveData.postValue(Resource(dialog))
            }

            is SaveResult.Cancelled -> {
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
                val error = result.error
                // Cancelled posts the same way, with a confirm dialog as fallback, and calls
                // handleOnSaveFailed last.
                if (error?.details == null) {
                    viewModel.dialogLiveData.postValue(Resource(DefaultConfirmDialogEvent))
                } else {
                    viewModel.dialogLiveData.postValue(
                        Resource(BookingErrorState(error = error))
                    )
                }
                viewModel.handleOnSaveFailed()
            }

            is SaveResult.Retry -> {
                // Retry clears no button and posts no dialog; a null booking makes it a no-op.
                val booking = result.booking
                if (booking != null) {
                    viewModel.saveBooking(booking)
                }
            }

            else -> {
                // Any other outcome posts BookingStateEmptyDialogEvent(null), and the button reset
                // comes last here, after the dialog.
                viewModel.handleOnSaveFailed()
                viewModel.dialogLiveData.postValue(Resource(BookingStateEmptyDialogEvent(null)))
                viewModel.viewStateLiveData.postValue(
                    viewModel.viewStateLiveData.value?.copy(saveButton = null)
                )
            }
        }
    }
}
