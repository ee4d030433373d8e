/*
 * Zero-argument function that dispatches on mode to BookingNavigator.openFavourites (0),
 * OnboardingFlowCoordinator.showOnboardingScreen (1), or AddressMapState.deleteFavourite (every
 * other mode), using the receiver captured at construction.
 */
package app.di2

import favourites.AddressMapState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import onboarding.OnboardingFlowCoordinator

final class DeleteFavouriteCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingNavigator
                return receiver.openFavourites()
            }
            
            1 -> {
                val receiver = receiver as OnboardingFlowCoordinator
                return receiver.showOnboardingScreen()
            }
            
            else -> {
                // Any mode other than 0 and 1, such as 5, reaches this cast, so that mode needs an
                // AddressMapState receiver.
                val receiver = receiver as AddressMapState
                return receiver.deleteFavourite()
            }
        }
    }
}
