/*
 * Zero-argument click callback dispatching on selector: 0 edits through EditFavouriteView, 1
 * closes SetTipViewModel, 2 opens the profile through BookingNavigator, and any other value sends
 * a MenuViewModel's router to the onboarding user-profile destination.
 */
package app.di2

import app.favourites.EditFavouriteView
import app.menu.MenuViewModel
import app.onboarding.OnboardingDestinations
import app.settip.SetTipViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class ProfileItemClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Shortcut for a MenuViewModel receiver: fixes arity 0, the member name and signature, and
     * selector 3, so invoke always takes the navigation branch.
     */
    constructor(receiver: Any?) : this(
        0,
        receiver,
        MenuViewModel::class.java,
        "onUserProfileItemClick",
        "onUserProfileItemClick()V",
        0,
        3,
    )

    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as EditFavouriteView).edit()
        }

        1 -> {
            (receiver as SetTipViewModel).close()
        }

        2 -> {
            (receiver as BookingNavigator).openProfile()
        }

        else -> {
            val viewModel = receiver as MenuViewModel
            val navigator = viewModel.navigator
            // Navigates with a null second argument and returns Unit rather than the navigate
            // result.
            navigator.router.navigate(OnboardingDestinations.userProfile, null)
            Unit
        }
    }
}
