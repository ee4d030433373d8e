/*
 * Turns one function-reference type into three different callables, picked by kind. Kind 0 passes
 * an ItemSelection to BookingPricingView.resolveAction. Kind 1 runs
 * AddressNavigator.lookupReference as a suspending call. Any other kind treats the argument as a
 * suggestion id for DestinationViewModel and routes the matching item by its type. Plain
 * suggestions that have coordinates are written straight into a field, and those without
 * coordinates are fetched in a tracked background job. Favourites and recents are written to
 * pickup, destination or a via entry, and then the field is closed and the selection completed.
 */
package app.callbacks

import addressfield.AddressRequest
import addressfield.Destination
import addressfield.Origin
import androidx.lifecycle.viewModelScope
import app.address.DestinationViewModel
import app.booking.view.BookingPricingView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AddressNavigator
import selection.ItemSelection
import suggestions.AddressSuggestionItem
import suggestions.FavouriteSuggestionItem
import suggestions.RecentSuggestionItem

// One reference class serves several targets; kind picks which one is called.
class AddressSelectionAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Unlike the other kinds, this path returns resolveAction's own result instead of
            // Unit.
            0 -> return (receiver as BookingPricingView).resolveAction(arg as ItemSelection)
            1 -> {
                val navigator = receiver as AddressNavigator
                // The argument is the continuation of the suspending call.
                val call: suspend () -> Any? = { navigator.lookupReference() }
                // startCoroutineUninterceptedOrReturn runs the lambda on the caller's thread. It
                // returns either lookupReference's result or the suspension marker, which the
                // caller's continuation then handles.
                @Suppress("UNCHECKED_CAST")
                return call.startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)
            }
            else -> {
                val itemId = arg as String
                val vm = receiver as DestinationViewModel
                // findItemById returning null means the id is unknown; nothing is changed and Unit
                // is returned.
                val item = vm.findItemById(itemId)

                if (item != null) {
                    when (item) {
                        is AddressSuggestionItem -> {
                            // Cancels any detail job left from an earlier tap on a suggestion
                            // without coordinates, before this tap is applied.
                            vm.detailsJob?.cancel()
                            val address = item.address
                            // An address that already has coordinates is used as it is. One
                            // without coordinates needs its details fetched first, which the else
                            // branch does.
                            if (address.coordinates != null) {
                                // The item must still be in vm.suggestions under the same id. If
                                // it has dropped out, no field is written and onSuggestionDetails
                                // is not launched.
                                val target = vm.suggestions.find { it.id == item.id }
                                if (target != null) {
                                    // Origin writes pickup and Destination writes destination; any
                                    // other field type goes through updateSelectedAddress.
                                    when (vm.currentFieldType) {
                                        Origin -> vm.currentDestination.pickup = address
                                        Destination -> {
                                            vm.currentDestination.destination = address
                                        }
                                        else -> vm.updateSelectedAddress(address)
                                    }
                                    // This job is not stored, so a later tap does not cancel it
                                    // the way it cancels detailsJob.
                                    vm.viewModelScope.launch(Dispatchers.IO) { vm.onSuggestionDetails() }
                                }
                            } else {
                                // Stored in detailsJob so that the next suggestion tap can cancel
                                // it at the top of this branch.
                                vm.detailsJob = vm.viewModelScope.launch(Dispatchers.IO) { vm.onSuggestionSelected(item) }
                            }
                        }
                        is FavouriteSuggestionItem -> {
                            // The background call starts first but is not awaited, so the field is
                            // written right away below.
                            vm.viewModelScope.launch(Dispatchers.IO) { vm.onFavouriteSelected(item.favourite) }
                            val fieldType = vm.currentFieldType
                            val addr = item.favourite.address
                            // A field type that is none of the three cases only resets
                            // currentFieldType to Origin and does not write the address.
                            when {
                                fieldType == Origin -> {
                                    vm.currentDestination.pickup = addr
                                }
                                fieldType == Destination -> {
                                    vm.currentDestination.destination = addr
                                }
                                // For a via field, only the selected entry gets the new address,
                                // and only when a selected index exists.
                                fieldType is AddressRequest -> {
                                    val i = vm.findSelectedIndex()
                                    if (i != null) {
                                        vm.entries[i] = vm.entries[i].copy(second = addr)
                                        // vias is rebuilt from every entry, skipping null
                                        // addresses. Example: entries holding A, null and B give
                                        // vias [A, B].
                                        vm.currentDestination.vias = vm.entries.mapNotNull { it.second }
                                    }
                                }
                                else -> vm.currentFieldType = Origin
                            }
                            // Clearing the active field and completing the selection happen for
                            // every favourite, whichever branch handled the address.
                            vm.switchFieldType(null)
                            vm.completeSelection()
                        }
                        is RecentSuggestionItem -> {
                            // Follows the same steps as the favourite branch, except that
                            // onRecentSelected takes no argument.
                            vm.viewModelScope.launch(Dispatchers.IO) { vm.onRecentSelected() }
                            val fieldType = vm.currentFieldType
                            val addr = item.recent.address
                            when {
                                fieldType == Origin -> {
                                    vm.currentDestination.pickup = addr
                                }
                                fieldType == Destination -> {
                                    vm.currentDestination.destination = addr
                                }
                                fieldType is AddressRequest -> {
                                    val i = vm.findSelectedIndex()
                                    if (i != null) {
                                        vm.entries[i] = vm.entries[i].copy(second = addr)
                                        vm.currentDestination.vias = vm.entries.mapNotNull { it.second }
                                    }
                                }
                                else -> vm.currentFieldType = Origin
                            }
                            vm.switchFieldType(null)
                            vm.completeSelection()
                        }
                        else -> {}
                    }
                }
                // The id path always returns Unit, even for an unknown id or an item type that no
                // branch handles.
                return Unit
            }
        }
    }
}
