/*
 * Routes the place-booking flow to screens, dialogs and helper coordinators, always acting on
 * whichever activity the ActivityTracker reports as current. Most methods post one launch call on
 * FlowNavigator to that activity's UI thread and do nothing if no activity is tracked. The suspend
 * callbacks first await repository and store refreshes, or read the current booking, and then pick
 * a screen from its state. Several callbacks chain into one another, such as onBookingConfirmed
 * into goToElnoVia, and onOfferScreenClosed into onOfferScreenDismissed. The only state is held by
 * the injected repositories, stores and stateHolder.
 */
package app.navigation

import address.AddressFieldTypeVo
import android.content.Intent
import android.net.Uri
import app.lifecycle.tracking.ActivityTracker
import app.result2.Result
import app.extensions.findNavController
import booking.isInProgress
import bookinglist.BookingListRepository
import booking.BookingRepository
import calendar.ItemSelection as AddToCalendarInfo
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.presentation.AddressFieldType
import coupons.FetchCouponsCarouselUseCase
import favourites.FavouritesRepository
import handlers.NavigationParamsHandler
import handlers.SyncProfileTypeStatus
import intents.NavigationIntentManager
import java.time.ZonedDateTime
import navigation.BookingNavigator
import navigation.CalendarEventIntentFactory
import navigation.CustomTabUrlLauncher
import navigation.FlowNavigator
import app.flows.OnboardingDestinations
import params.NavigationParams
import app.repository.CardRepositoryHolder as PaymentMethodRepository
import session.UserSessionRepository
import state.StateHolder
import stores.Store
import app.bookingmodel.DriverWaitType as DriverAssignment
import booking.TripPhase

/**
 * Navigation for the place-booking flow. Screen changes are posted to the
 * UI thread of the activity that is currently shown.
 */
class PlaceBookingCoordinator(
    val activityTracker: ActivityTracker,
    dateTimeUtil: DateTimeUtil,
    private val bookingNavigationHelper: FlowNavigator,
    private val customTabUrlLauncher: CustomTabUrlLauncher,
    addressFieldTypeVo: AddressFieldTypeVo,
    private val navigationParamsHandler: NavigationParamsHandler,
    syncProfileTypeStatus: SyncProfileTypeStatus,
    private val bookingRepository: BookingRepository,
    private val favouritesRepository: FavouritesRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val notificationPermissionManager: Store<Any>,
    private val bookingListRepository: BookingListRepository,
    private val pairingSettingsStore: Store<Boolean>,
    private val bookingPickupTimeChange: DateTimePicker,
    private val placeDeliveryCoordinator: PlaceDeliveryCoordinator,
    private val pairingNavigationHandler: PairingNavigationHandler,
    private val userSessionRepository: UserSessionRepository,
    private val fetchCouponsCarouselUseCase: FetchCouponsCarouselUseCase,
    private val navigationIntentManager: NavigationIntentManager,
    notificationLiveUpdatesManager: NotificationLiveUpdatesManager,
    private val widgetPriorityManager: WidgetPriorityManager,
    private val calendarEventLauncher: CalendarEventIntentFactory,
    private val stateHolder: StateHolder,
) : PlaceBookingNavigator {

  /**
   * Calls the imported findNavController extension on the current activity, which may be null, and
   * returns a nullable NavController.
   */
  fun getNavController(): androidx.navigation.NavController? = activityTracker.getCurrentActivity().findNavController()

  /**
   * Branches on the current booking: if isInProgress() is true the ElnoVia screen opens, otherwise
   * driver search opens; a Result.Error leaves the screen unchanged.
   */
  suspend fun goToElnoVia() {
    when (val result = bookingRepository.getCurrentBooking()) {
      is Result.Success -> {
        if (result.data.isInProgress()) {
          // The lambda calls getCurrentActivity() again when it runs, so the helper gets the
          // activity current at that moment, not the one whose UI thread was used. The same
          // pattern holds in every launch below.
          activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchElnoViaScreen(activityTracker.getCurrentActivity()) }
        } else {
          activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchDriverSearchScreen(activityTracker.getCurrentActivity()) }
        }
      }

      is Result.Error -> Unit
    }
  }


  /**
   * Like every show method here, it does nothing when no activity is tracked, because the safe
   * call skips runOnUiThread.
   */
  fun showUpcomingBooking() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchUpcomingBookingScreen(activityTracker.getCurrentActivity())
    }
  }

  /**
   * Each suspend call below finishes before the next starts, so the pickup screen is only posted
   * after every refresh has returned.
   */
  suspend fun goBackToPickup() {
    // The state store is cleared first, before any data is fetched again; onOfferScreenDismissed
    // skips this step.
    stateHolder.store.clear()
    bookingRepository.checkLockBooking()
    favouritesRepository.getFavourites()
    paymentMethodRepository.fetchPaymentMethods()
    notificationPermissionManager.reset()
    pairingSettingsStore.reset()
    bookingListRepository.getProgressBooking()
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchPickupScreen(activityTracker.getCurrentActivity())
    }
  }

  /**
   * Runs the same refreshes as goBackToPickup without clearing the state store, also fetches
   * coupons, checks the booking lock last, and then opens the booking screen instead of pickup.
   */
  override suspend fun onOfferScreenDismissed() {
    favouritesRepository.getFavourites()
    paymentMethodRepository.fetchPaymentMethods()
    notificationPermissionManager.reset()
    pairingSettingsStore.reset()
    bookingListRepository.getProgressBooking()
    fetchCouponsCarouselUseCase.getCoupons(null)
    bookingRepository.checkLockBooking()

    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchBookingScreen(activityTracker.getCurrentActivity())
    }
  }

  /**
   * Runs on the caller's thread with no UI posting, turning on the controller held by
   * widgetPriorityManager.
   */
  override suspend fun enableTracking() {
    widgetPriorityManager.trackingController.setEnabled(true)
  }

  /**
   * Hands off to the pairing handler with no navigation params.
   */
  override suspend fun goToPairing() {
    pairingNavigationHandler.handle(null)
  }

  override fun openUrl(url: String) {
    customTabUrlLauncher.launch(url)
  }

  /**
   * Awaits ensureGuestSession before the delivery coordinator is called, so delivery always starts
   * after that session call returns.
   */
  override suspend fun goToDelivery() {
    userSessionRepository.ensureGuestSession()
    placeDeliveryCoordinator.handle(null)
  }


  /**
   * Same path as goBackToPickup, including clearing the state store.
   */
  override suspend fun onBackToPickup() { goBackToPickup() }


  /**
   * The id is passed through unchanged to the booking details launch.
   */
  override fun showBookingDetails(id: String) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchBookingDetailsScreen(
        activityTracker.getCurrentActivity(),
        id)
    }
  }


  override fun dismissOffer() { }

  /**
   * Closes the booking screen through the helper, with no activity argument.
   */
  override fun onBackPressed() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.finishBookingScreen() }
  }

  /**
   * The return type is inferred from pickTime, so the caller gets whatever the picker yields for
   * the given time or null.
   */
  override suspend fun validateTime(calendar: ZonedDateTime?) =
    bookingPickupTimeChange.pickTime(calendar)

  /**
   * Both bounds are passed as given; either may be null.
   */
  override suspend fun validateTimeRange(minNowMillis: ZonedDateTime?, maxTime: ZonedDateTime?) =
    bookingPickupTimeChange.pickDate(minNowMillis, maxTime)


  /**
   * Delegated params are handed straight to NavigationParamsHandler, without the intent clearing
   * that handle does.
   */
  override fun handleNavigationParams(params: NavigationParams.Delegated) {
    navigationParamsHandler.handle(params)
  }

  /**
   * The fleet id is forwarded to the no-fleet screen launch.
   */
  override fun showFleetUnavailable(fleetId: String) {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchNoFleetAvailableScreen(activityTracker.getCurrentActivity(), fleetId) }
  }

  override fun showFleetSelection(fleetId: String) {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchFleetSelectionScreen(activityTracker.getCurrentActivity(), fleetId) }
  }

  /**
   * The tracked intent store is a pair: the first element holds intent data and the second holds a
   * navigation params extra.
   */
  override suspend fun handle(paramsModel: NavigationParams?) {
    val intentStoreHolder = navigationIntentManager.intentStore
    val left  = intentStoreHolder.first
    val right = intentStoreHolder.second

    // Both are cleared before dispatch, whatever paramsModel is, including null or a type that
    // matches no branch.
    left.clearIntentData()
    right.clearNavigationParamsExtra()

    // Only ElnoVia and ErrorMessage lead anywhere; every other params type, and null, ends the
    // call after the clearing.
    when (paramsModel) {
      is NavigationParams.ElnoVia  -> goToElnoVia()
      is NavigationParams.ErrorMessage -> showErrorMessage(paramsModel.message)
      else -> {}
    }
  }

  override fun showBookingSummary(): Unit {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchBookingSummaryScreen(activityTracker.getCurrentActivity()) }
  }

  override fun showCancellationFee() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchCancellationFeeScreen(activityTracker.getCurrentActivity())
    }
  }

  override fun showCardDetails(card: DomainCard) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchCardDetailsScreen(activityTracker.getCurrentActivity(), card)
    }
  }

  override fun showPaymentMethods() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchPaymentMethodsScreen(activityTracker.getCurrentActivity()) }
  }

  /**
   * addressType may be null; the launch is made for a result, so the answer goes back to the
   * current activity.
   */
  override fun showAddressField(addressType: AddressFieldType?, isEditOnly: Boolean) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchAddressFieldForResult(
        activityTracker.getCurrentActivity(),
        addressType,
        isEditOnly,
      )
    }
  }


  override fun showLocationPermissionPrompt() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchLocationPermissionPrompt(activityTracker.getCurrentActivity())
    }
  }

  /**
   * The dialog is queued on the UI thread, but the Login navigation below runs at once on the
   * calling thread, so it can run before the dialog block does.
   */
  override fun showSessionExpired() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.showSessionExpiredDialog(activityTracker.getCurrentActivity()) }

    bookingNavigationHelper.navigate(OnboardingDestinations.Login, null)
  }

  override fun showBookingRejected() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchBookingRejectedDialog(activityTracker.getCurrentActivity())
    }
  }

  /**
   * Uses the same dialog as showMessage and showErrorMessage but passes no message.
   */
  override fun showNoNetwork() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchBookingDeliveryDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showFavourite(favourite: DomainFavourite) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchChangeFavouriteScreen(activityTracker.getCurrentActivity(), favourite)
    }
  }

  /**
   * showMessage and showErrorMessage make identical calls, so both show the same dialog with the
   * given text, which may be null.
   */
  override fun showMessage(message: String?) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchBookingDeliveryDialog(activityTracker.getCurrentActivity(), message)
    }
  }

  override fun showErrorMessage(message: String?) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
        bookingNavigationHelper.launchBookingDeliveryDialog(activityTracker.getCurrentActivity(), message)
    }
  }

  /**
   * finish is called directly on the calling thread rather than posted, and does nothing if no
   * activity is tracked.
   */
  override fun closeScreen() { activityTracker.getCurrentActivity()?.finish() }

  /**
   * Fetches the coupons carousel with a null argument; nothing else is synced here.
   */
  override suspend fun syncFavourites() {
    fetchCouponsCarouselUseCase.getCoupons(null)
  }

  /**
   * runOnUiThread runs its block at once when called on the UI thread and queues it otherwise, so
   * the back handling may run before or after the refresh below starts.
   */
  override suspend fun onOfferScreenClosed() {
    activityTracker.getCurrentActivity()?.runOnUiThread { pairingNavigationHandler.handleOnBackPressed() }
    onOfferScreenDismissed()
  }

  override fun showRetry() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchRetryDialog(activityTracker.getCurrentActivity()) }
  }

  override fun showNoDriversAvailable() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchNoDriversAvailableDialog(activityTracker.getCurrentActivity()) }
  }

  override fun showRatingPrompt() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchRatingScreen(activityTracker.getCurrentActivity()) }
  }

  override fun showPriceUpdated() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchPriceChangeDialog(activityTracker.getCurrentActivity()) }
  }

  /**
   * The return type is inferred from createCalendarEventIntent; nothing is launched here.
   */
  override fun mapEvent(event: AddToCalendarInfo) =
    calendarEventLauncher.createCalendarEventIntent(event)

  /**
   * Goes straight to the upcoming-booking screen without reading the booking.
   */
  override suspend fun onBookingUpdated() { showUpcomingBooking() }

  /**
   * Clears state and refreshes favourites, payment methods, stores and the in-progress booking
   * before reading the current booking to choose a screen.
   */
  override suspend fun onBookingConfirmed() {
    stateHolder.store.clear()
    favouritesRepository.getFavourites()
    paymentMethodRepository.fetchPaymentMethods()
    notificationPermissionManager.reset()
    pairingSettingsStore.reset()
    bookingListRepository.getProgressBooking()
    // On Result.Error no screen opens.
    when (val result = bookingRepository.getCurrentBooking()) {
      is Result.Success -> when {
        // Trip phase is checked first, so an upcoming booking opens the upcoming screen even when
        // its assignment would match the next branch.
        result.data.tripPhase == TripPhase.UPCOMING_BOOKING -> showUpcomingBooking()
        // the first two DriverAssignment entries share this screen
        result.data.assignment == DriverAssignment.ASSIGNING_DRIVER_SHORT_WAIT ||
          result.data.assignment == DriverAssignment.values()[1] -> {
          activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchPreBookingScreen(activityTracker.getCurrentActivity()) }
        }
        else -> goToElnoVia()
      }
      is Result.Error -> Unit
    }
  }

  override fun showWaitingForDriver() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchWaitingForDriverDialog(activityTracker.getCurrentActivity()) }
  }

  /**
   * Unlike onBookingConfirmed, a failed booking read here still opens the upcoming-booking screen;
   * an upcoming trip phase opens the same screen, and any other phase goes to goToElnoVia.
   */
  override suspend fun onPreBookingUpdateSucceeded() {
    when (val result = bookingRepository.getCurrentBooking()) {
      is Result.Success -> {
        when {
          result.data.tripPhase == TripPhase.UPCOMING_BOOKING -> showUpcomingBooking()
          else -> goToElnoVia()
        }
      }
      is Result.Error -> showUpcomingBooking()
    }
  }

  override fun showPermissionsRationale() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchPermissionsRationaleDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showPaymentRequired() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchLowBalanceDialog(activityTracker.getCurrentActivity()) }
  }

  /**
   * Reads the current booking and does nothing more if the read fails.
   */
  override suspend fun onFavSelectedFromPickup() {
    when (val result = bookingRepository.getCurrentBooking()) {
      is Result.Success -> {
        val pickupAddress = result.data.pickupAddress
        val destinationAddress = result.data.destinationAddress
        // resumed becomes the Unit returned by onResumeBookingWithAddresses when both addresses
        // are set, and null when either one is missing.
        val resumed =
          if (pickupAddress != null && destinationAddress != null) onResumeBookingWithAddresses()
          else null
        // Example: a booking with a pickup address but no destination gives resumed == null, so
        // coupons are fetched through syncFavourites; with both addresses set that call is
        // skipped.
        if (resumed == null) syncFavourites()
      }
      is Result.Error -> Unit
    }
  }

  private suspend fun onResumeBookingWithAddresses() {
  }

  override fun showDriverUnavailable() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchDriverUnavailableDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showAlertDialog(title: String?, message: String?) {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchAlertDialog(activityTracker.getCurrentActivity(), title, message)
    }
  }

  override fun showArrivalNotice() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchRideCompleteDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showDriverDetails() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchDriverDetailsDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showDriverArriving() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchDriverArrivingDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showCallDriver() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchContactOptionsDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showRouteUpdated() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchRouteUpdatedDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showCancelledByDriver() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchBookingCancelledDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showChangeVehicle() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchChangeVehicleScreen(activityTracker.getCurrentActivity())
    }
  }

  override fun showSurgePricing() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchSurgePricingDialog(activityTracker.getCurrentActivity()) }
  }

  /**
   * Opens the place-booking finish screen.
   */
  override fun showLoadingOverlay() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchPlaceBookingFinishScreen(activityTracker.getCurrentActivity()) }
  }


  /**
   * Opens the tooltip info dialog through the helper.
   */
  override fun showBookingLimitReached() {
    activityTracker.getCurrentActivity()?.runOnUiThread {
      bookingNavigationHelper.launchTooltipInfoDialog(activityTracker.getCurrentActivity())
    }
  }

  override fun showNoNetworkRetrying() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchNoNetworkDialog(activityTracker.getCurrentActivity()) }
  }

  override fun showPromotions() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchPromotionsScreen(activityTracker.getCurrentActivity()) }
  }

  override fun showProfile() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchProfileScreen(activityTracker.getCurrentActivity()) }
  }

  override fun showBookingList() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchBookingListScreen(activityTracker.getCurrentActivity()) }
  }

  override fun showHelp() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchHelpScreen(activityTracker.getCurrentActivity()) }
  }

  override fun showTripReceipt() {
    activityTracker.getCurrentActivity()?.runOnUiThread { bookingNavigationHelper.launchTripReceiptScreen(activityTracker.getCurrentActivity()) }
  }

  /**
   * Nothing happens when no activity is tracked.
   */
  override fun openAppSettings() {
    val activity = activityTracker.getCurrentActivity()
    if (activity != null) {
      val intent = Intent()
      intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
      // Uri.fromParts with the "package" scheme builds a package: URI for the fixed name given
      // here, not one read from the activity.
      intent.data = Uri.fromParts("package", "com.example.passenger", null)
      // Any result comes back to this activity's onActivityResult under the request code passed
      // here.
      activity.startActivityForResult(intent, 999)
    }
  }
}
