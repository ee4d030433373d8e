/*
 * One-argument callback with two modes fixed by its constructor. The full constructor sets
 * selector 0, where the argument is the caller's Continuation and AppNavigator.onBookingConfirmed
 * runs as a started suspend call. The receiver-only constructor binds a MenuViewModel and sets
 * selector 1, where the argument is a Boolean copied into the menu state's live-location-sharing
 * sheet visibility.
 */
package app.di2

import app.menu.MenuViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import navigation.AppNavigator

class ToggleLiveSharingAdapter : FunctionReferenceImpl, (Any?) -> Any? {
    val selector: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        selector = 0
    }

    /**
     * Fixes arity 1 with the member name and signature of the visibility setter, so the single
     * argument is read as a Boolean.
     */
    constructor(receiver: Any?) : super(
        1,
        receiver,
        MenuViewModel::class.java,
        "setLiveLocationSharingVisibility",
        "setLiveLocationSharingVisibility(Z)V",
        0,
    ) {
        selector = 1
    }

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                suspend { (receiver as AppNavigator).onBookingConfirmed() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            else -> {
                val visible = p1 as Boolean
                val viewModel = receiver as MenuViewModel
                // update applies the copy atomically to the flow's current value, so every other
                // menu state field keeps its value.
                viewModel.menuState.update { it.copy(isLiveLocationSharingBottomSheetVisible = visible) }
                Unit
            }
        }
    }
}
