/*
 * Turns a bound no-argument function reference into one of seven view-model actions chosen by
 * mode. Each call casts the receiver to the type its branch expects and then does one of two
 * things: it calls a single method on the receiver, or it runs a short sequence. The sequences are
 * a background history refresh, a signup submit with loading state and analytics, and adding an
 * empty address to the current booking before launching a task with it. Every branch returns Unit.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.dialog2.trackAnalyticsEvent
import app.analytics.signup.SignupNoUserEvent
import app.analytics.signup.SignupSubmitEvent
import app.offerscreen.OfferScreenViewModel
import app.prebooking.AddViaTask
import app.prebooking.HistoryRefreshTask
import app.prebooking.PrebookingViewModel
import app.prebooking2.PrebookingHistoryViewModel
import app.signup.ConfirmUserCompletion
import app.signup.ConfirmUserTask
import app.signup.SignupViewModel
import settings.SettingsViewModel
import app.userprofile.UserProfileViewModel
import app.favourite.editnames.EditNamesViewModel
import com.belronex.core.domain.model.address.DomainAddress
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Values 0 to 5 of mode have their own branches, and any other value takes the booking branch. A
 * null or mismatched receiver makes that branch's cast throw.
 */
class ActionDispatcher(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Counts the booking's addresses for the last branch. It stays 0 when there is no booking
        // or no address list.
        var i = 0
        when (this.mode) {
            0 -> {
                val viewModel = receiver as PrebookingHistoryViewModel
                val scope = viewModel.viewModelScope
                scope.launch(Dispatchers.IO, block = HistoryRefreshTask(viewModel, null))
                return Unit
            }
            1 -> {
                (receiver as EditNamesViewModel).onRequestSaveNames()
                return Unit
            }
            2 -> {
                (receiver as SettingsViewModel).reload()
                return Unit
            }
            3 -> {
                val viewModel2 = receiver as SignupViewModel
                val liveData = viewModel2.viewState
                val viewState = liveData.value
                // Loading is posted from a snapshot of the current state. If no state has been set
                // yet, null is posted instead.
                liveData.postValue(viewState?.copy(isLoading = true))
                val analytics = viewModel2.analytics
                trackAnalyticsEvent(viewModel2, analytics, SignupSubmitEvent)
                val user = viewModel2.user
                if (user != null) {
                    val scope2 = viewModel2.viewModelScope
                    scope2.launch(Dispatchers.IO, block = ConfirmUserTask(viewModel2, user, null))
                        .invokeOnCompletion(ConfirmUserCompletion(viewModel2))
                } else {
                    // With no user, no task starts, and the same snapshot is posted again with
                    // isLoading false.
                    trackAnalyticsEvent(viewModel2, analytics, SignupNoUserEvent)
                    liveData.postValue(viewState?.copy(isLoading = false))
                }
                return Unit
            }
            4 -> {
                (receiver as UserProfileViewModel).refresh()
                return Unit
            }
            5 -> {
                val viewModel3 = receiver as OfferScreenViewModel
                viewModel3.dismissAction.invoke()
                return Unit
            }
            else -> {
                val viewModel4 = receiver as PrebookingViewModel
                val booking = viewModel4.booking
                if (booking != null) {
                    val list = booking.addresses
                    if (list != null) {
                        i = list.size
                    }
                }
                // Caps the list at three. For example, with 2 addresses one empty entry is added
                // to make 3, and a later call sees 3 and does nothing.
                if (i < 3) {
                    val addresses = ArrayList<DomainAddress>()
                    val booking2 = viewModel4.booking
                    val list2 = booking2?.addresses
                    if (list2 != null) {
                        for (el in list2) {
                            addresses.add(el)
                        }
                    }
                    val emptyAddress = DomainAddress()
                    addresses.add(emptyAddress)
                    val booking3 = viewModel4.booking
                    val newBooking = booking3?.copy(addresses = addresses)
                    // The copy gets a fresh list, so the old list stays untouched. With no
                    // booking, newBooking is null and no task starts.
                    viewModel4.booking = newBooking
                    if (newBooking != null) {
                        val scope3 = viewModel4.viewModelScope
                        scope3.launch(Dispatchers.IO, block = AddViaTask(viewModel4, newBooking, null))
                    }
                }
                return Unit
            }
        }
    }
}
