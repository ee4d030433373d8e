package app.flows

import navigation.FlowDestination

/** The activities that the app's flows lead to. */
object OnboardingDestinations {
    private const val SCREENS = "com.belronex.passengerapp.presentation.screens"

    @JvmField val Login = FlowDestination("$SCREENS.login.LoginActivity", clearTask = true)
    @JvmField val ONBOARDING = FlowDestination("$SCREENS.onboarding.OnboardingActivity", clearTask = true)
    @JvmField val BOOKING = FlowDestination("$SCREENS.bookingactivity.BookingActivity", clearTask = true)
    /** The side menu's profile entry. */
    @JvmField val PROFILE = FlowDestination("$SCREENS.profile.presentation.ProfileActivity")

    /** The menu's promo-code entry: the user's coupons. */
    @JvmField val bundleDestination = FlowDestination("$SCREENS.coupon.presentation.ManageCouponsFlowActivity")

    /** Where a signed-in passenger goes: booking once onboarded, else onboarding. */
    @JvmField val primary = BOOKING
    @JvmField val secondary = ONBOARDING

    // The menu's entries
    /** The settings entry's destination. */
    @JvmField val entry = FlowDestination("$SCREENS.settings.SettingsActivity")
    @JvmField val ABOUT = FlowDestination("$SCREENS.about.presentation.AboutActivity")

    // The onboarding payment-method step's add-card entry
    @JvmField val ADD_CARD = FlowDestination("$SCREENS.payments.presentation.AddCardFlowActivity")

    // The user's payment methods (the manage flow)
    @JvmField val PAYMENT_METHODS = FlowDestination("$SCREENS.payments.presentation.ManagePaymentMethodsFlowActivity")

    // The side menu's entries named by their actions
    /** The profile entry (app.menu.ResetEffect). */
    @JvmField val resetDestination = PROFILE
    /** The tip entry: the ride history, where past rides are tipped (app.history.receipt's tip sheet). */
    @JvmField val START = navigation.RideHistoryNavigator.RIDE_HISTORY
    /** The privacy entry: the about screen with the privacy policy and the terms. */
    @JvmField val FLOW = ABOUT

    /** The place-delivery flow (PlaceDeliveryCoordinator.clearCurrentOrder): its order is placed on the booking screen's sheet. */
    @JvmField val PLACE_DELIVERY = BOOKING

    /** The add-favourite flow (app.navigation4.NavigationLauncher): its address and name steps, the navigation params handed on. */
    @JvmField val favouriteAddressFlow = FlowDestination("$SCREENS.favourites.presentation.AddFavouriteFlowActivity")

    /**
     * The prebooking whose card is to be authorized (app.navigation.PrebookingDetailsAction): the ride history, whose
     * coordinator then sets its graph and shows the prebooking's details.
     */
    @JvmField val PREBOOKING_PAYMENT_AUTHORIZATION: FlowDestination = navigation.RideHistoryNavigator.RIDE_HISTORY
}
