package app.navigation

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.di.BookingFavouriteActionsArgs
import app.di.OfferAddressArgs
import app.di.OfferAddressOnErrorArgs
import app.di.OfferPaymentMethodsCreditCardArgs
import app.extensions.findNavController
import app.flows.OnboardingDestinations
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment
import navigation.FlowNavigator
import navigation.RideHistoryNavigator

// The screens that PlaceBookingCoordinator launches through the FlowNavigator, on the UI thread of the activity it
// passes: the tree's screens opened the way the tree opens them (the booking sheet's destinations, the menu's
// flows); the dialogs and the screens the tree has no counterpart for, a plain message dialog.

private fun messageDialog(activity: Activity?, @StringRes message: Int) {
    messageDialog(activity, null, activity?.getString(message))
}

/** The booking sheet's [destination], on the booking screen's nav host. */
private fun Activity?.toSheet(@IdRes destination: Int, args: Bundle? = null) {
    findNavController()?.navigate(destination, args)
}

/** The booking screen at its start (the pickup), else the booking screen opened. */
private fun FlowNavigator.toBookingStart(activity: Activity?) {
    if (activity.findNavController()?.popBackStack(R.id.bookingStartFragment, false) != true) {
        navigate(OnboardingDestinations.BOOKING, null)
    }
}

/** The ride step (AssigningDriverFragment: the driver search, then the ride), unless the sheet has it. */
private fun Activity?.toRideStep() {
    findNavController()?.openRideStep()
}

fun FlowNavigator.launchPickupScreen(activity: Activity?) = toBookingStart(activity)

fun FlowNavigator.launchBookingScreen(activity: Activity?) = toBookingStart(activity)

fun FlowNavigator.launchElnoViaScreen(activity: Activity?) = activity.toRideStep()

fun FlowNavigator.launchDriverSearchScreen(activity: Activity?) = activity.toRideStep()

/** An upcoming booking: its prebooking confirmation in the booking sheet. */
fun FlowNavigator.launchUpcomingBookingScreen(activity: Activity?) = activity.toSheet(R.id.bookDate)

fun FlowNavigator.launchPreBookingScreen(activity: Activity?) = activity.toSheet(R.id.bookDate)

/** The ride history, the booking's id handed on. */
fun FlowNavigator.launchBookingDetailsScreen(activity: Activity?, id: String) =
    navigate(RideHistoryNavigator.RIDE_HISTORY, Bundle().apply { putString("bookingId", id) })

fun FlowNavigator.launchBookingListScreen(activity: Activity?) = navigate(RideHistoryNavigator.RIDE_HISTORY, null)

fun FlowNavigator.launchPaymentMethodsScreen(activity: Activity?) = navigate(OnboardingDestinations.PAYMENT_METHODS, null)

fun FlowNavigator.launchProfileScreen(activity: Activity?) = navigate(OnboardingDestinations.PROFILE, null)

/** The user's coupons (the menu's promo-code entry). */
fun FlowNavigator.launchPromotionsScreen(activity: Activity?) = navigate(OnboardingDestinations.bundleDestination, null)

/** The support's page (the menu's Support entry). */
fun FlowNavigator.launchHelpScreen(activity: Activity?) = navigate(common.OnboardingDestinations.destination, null)

/** The ride's rating in the booking sheet. */
fun FlowNavigator.launchRatingScreen(activity: Activity?) = activity.toSheet(R.id.rideRatingFragment)

fun FlowNavigator.launchNoDriversAvailableDialog(activity: Activity?) = activity.toSheet(R.id.driverNotFoundFragment)

fun FlowNavigator.launchDriverDetailsDialog(activity: Activity?) = activity.toSheet(R.id.rideDetailsFragment, Bundle())

fun FlowNavigator.launchCardDetailsScreen(activity: Activity?, card: DomainCard) {
    activity.findNavController()?.navigate(OfferPaymentMethodsCreditCardArgs(card))
}

/** The favourite's actions sheet. */
fun FlowNavigator.launchChangeFavouriteScreen(activity: Activity?, favourite: DomainFavourite) {
    activity.findNavController()?.navigate(BookingFavouriteActionsArgs(favourite))
}

/** The offer screen's address search for [addressType]; its error form unless [isEditOnly]. */
fun FlowNavigator.launchAddressFieldForResult(activity: Activity?, addressType: AddressFieldType?, isEditOnly: Boolean) {
    activity.findNavController()?.navigate(if (isEditOnly) OfferAddressArgs(addressType) else OfferAddressOnErrorArgs(addressType))
}

/** The offer screen's vehicle list: the offers of every fleet for the route. */
fun FlowNavigator.launchChangeVehicleScreen(activity: Activity?) = activity.toSheet(R.id.offerVehicleListFragment)

fun FlowNavigator.launchFleetSelectionScreen(activity: Activity?, fleetId: String) =
    activity.toSheet(R.id.offerVehicleListFragment, Bundle().apply { putString("fleetId", fleetId) })

/** The call sheet: call or message the driver. */
fun FlowNavigator.launchContactOptionsDialog(activity: Activity?) {
    (activity as? FragmentActivity)?.let { ElnoViaCallBottomSheetFragment().show(it.supportFragmentManager, "call") }
}

/** The ride's receipt and tip sheet. */
fun FlowNavigator.launchTripReceiptScreen(activity: Activity?) {
    (activity as? FragmentActivity)?.let { TipBottomSheetFragment().show(it.supportFragmentManager, "tip") }
}

fun FlowNavigator.launchLocationPermissionPrompt(activity: Activity?) {
    activity ?: return
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 0)
}

fun FlowNavigator.launchAlertDialog(activity: Activity?, title: String?, message: String?) {
    messageDialog(activity, title, message)
}

fun FlowNavigator.launchBookingDeliveryDialog(activity: Activity?, message: String? = null) {
    messageDialog(activity, null, message ?: activity?.getString(R.string.booking_dialog_delivery))
}

fun FlowNavigator.showSessionExpiredDialog(activity: Activity?) = messageDialog(activity, R.string.pprInterface_sessionTimeout_text)

fun FlowNavigator.launchBookingCancelledDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_cancelled)

fun FlowNavigator.launchBookingRejectedDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_rejected)

fun FlowNavigator.launchBookingSummaryScreen(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_summary)

fun FlowNavigator.launchCancellationFeeScreen(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_cancellation_fee)

fun FlowNavigator.launchDriverArrivingDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_driver_arriving)

fun FlowNavigator.launchDriverUnavailableDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_driver_unavailable)

fun FlowNavigator.launchNoFleetAvailableScreen(activity: Activity?, fleetId: String) = messageDialog(activity, R.string.booking_dialog_no_fleet_available)

fun FlowNavigator.launchNoNetworkDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_no_network)

fun FlowNavigator.launchPermissionsRationaleDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_permissions_rationale)

fun FlowNavigator.launchPlaceBookingFinishScreen(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_place_booking_finish)

fun FlowNavigator.launchPriceChangeDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_price_change)

fun FlowNavigator.launchLowBalanceDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_low_balance)

fun FlowNavigator.launchRetryDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_retry)

fun FlowNavigator.launchRideCompleteDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_ride_complete)

fun FlowNavigator.launchRouteUpdatedDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_route_updated)

fun FlowNavigator.launchSurgePricingDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_surge_pricing)

fun FlowNavigator.launchTooltipInfoDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_tooltip_info)

fun FlowNavigator.launchWaitingForDriverDialog(activity: Activity?) = messageDialog(activity, R.string.booking_dialog_waiting_for_driver)
