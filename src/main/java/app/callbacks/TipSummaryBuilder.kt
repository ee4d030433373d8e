/*
 * Runs one of three no-argument actions behind a single Function0 callback, chosen by variant:
 * retrying a BookingNavigator, reloading a FavouriteNavigator, or checking a PreBookingViewModel's
 * booking. The check clears earlier errors and formats drop-off and via texts from the booking. It
 * then packs those texts with the booking's time and via into an ItemSelection and lets
 * checkSelection decide between proceeding and showing an error.
 */
package app.callbacks

import navigation.BookingNavigator
import navigation.FavouriteNavigator
import app.result2.Outcome
import app.booking.prebooking.PreBookingViewModel
import app.resources.getStringOrEmpty
import app.selection.ItemSelection
import com.belronex.passengerapp.R
import kotlin.jvm.internal.FunctionReferenceImpl

class TipSummaryBuilder(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                (receiver as BookingNavigator).retry()
            }
            1 -> {
                (receiver as FavouriteNavigator).reload()
            }
            else -> {
                val viewModel = receiver as PreBookingViewModel
                // Cleared first, so errors from an earlier attempt do not remain if this check
                // passes.
                viewModel.clearErrors()
                // With no booking or no drop-off, an empty description is formatted into the
                // prefix string.
                val dropOffText = viewModel.getStringOrEmpty(
                    R.string.spa_address_selection_drop_off_prefix,
                    viewModel.booking?.dropOff?.description ?: ""
                )
                val viaDescription = viewModel.booking?.via?.description ?: ""
                val dropOffDescription = viewModel.booking?.dropOff?.description ?: ""
                // The via text takes two arguments, the via description and then the drop-off
                // description, each empty when missing.
                val viaText = viewModel.getStringOrEmpty(
                    R.string.spa_address_selection_via_prefix,
                    viaDescription,
                    dropOffDescription
                )
                val booking = viewModel.booking
                // time and via stay null when there is no booking.
                val selection = ItemSelection(
                    dropOffText,
                    viaText,
                    booking?.time,
                    booking?.via
                )
                // EmptyOutcome leads to proceed and ErrorOutcome to showError. Any other Outcome
                // subtype does nothing here.
                when (viewModel.checkSelection(selection)) {
                    is Outcome.EmptyOutcome -> viewModel.proceed()
                    is Outcome.ErrorOutcome -> viewModel.showError()
                }
            }
        }
        return Unit
    }
}
