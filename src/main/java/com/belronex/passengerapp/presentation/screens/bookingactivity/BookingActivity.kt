package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.R
import app.booking2.BookingBaseActivity
import app.databinding.MapScreenBinding
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import ui.model.ChipState
import ui.model.IconLabel

/**
 * The booking screen: the map (activity_booking's map container with the consumer map), the pickup that
 * the booking view model finds at the device's location, the bottom sheet's navigation host, and the side
 * menu (MenuBaseActivity's drawer) opened from its button.
 */
class BookingActivity : BookingBaseActivity<BookingViewModel>() {

    lateinit var binding: MapScreenBinding

    /** The booking sheet's behaviour in the coordinator: its peek height and state (app.booking2's sheet listeners set them). */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    /** Where the map last came to rest (app.booking2.LocationUpdater): the pickup is set again only when that moves. */
    @JvmField var lastLatLng: com.google.android.gms.maps.model.LatLng? = null

    /**
     * The consumer map that the map view hands over once it is ready; the marker callbacks (app.booking2's
     * Pickup/Replace/Destination/PositionMarkerCallback) add their markers to it. The map view here is a stand-in
     * that renders no map, so it stays null and the markers are only kept track of in [mapOverlays].
     */
    @JvmField var consumerGoogleMap: com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap? = null

    /** The consumer map's journey-sharing controller, handed over with the map once it is ready (app.booking2.BookingMapReadyCallback). */
    var consumerController: com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController? = null

    /** The journey-sharing controller under the name the fleet session's styling reads (app.booking2.fleetSessionStyleCoroutine). */
    val raltaRaController get() = consumerController

    /** The markers put on the map, replaced as the pickup, destination and stops change. */
    @JvmField val mapOverlays = app.booking2.MapOverlayState()

    /** The view that draws the pickup's marker bubble into its bitmap; null once the pickup has no point on the map. */
    @JvmField var pickupBooking: View? = null

    /** The view that draws the destination's marker bubble into its bitmap; null once the destination has no point. */
    @JvmField var destinationBooking: View? = null

    /** Builds the driver's car markers (app.booking2.DriverInfoProvider), made once it is first needed. */
    internal val markerFactory: Lazy<Any?> = lazy(app.booking2.DriverInfoProvider(this))

    internal val driverMapMarkerOptions: app.map.animation.DriverMapMarkerOptions
        get() = markerFactory.value as app.map.animation.DriverMapMarkerOptions

    /** The options of the assigned driver's car marker last built (app.booking2.CreateNewDriverMarkerAction). */
    var markerOptions: com.google.android.gms.maps.model.MarkerOptions? = null

    /** The user's bookings in progress, read again at each start for the menu's badge (set by the composition root). */
    @JvmField var bookingsInProgress: app.booking.inprogress.BookingsInProgressSource? = null
    /** The count's read on its way: a newer one (a ride placed or ended since) stops it, whose older answer would come in last. */
    private var activeBookingsRead: kotlinx.coroutines.Job? = null

    /** The menu button's badge: the count of the user's bookings in progress (app.booking2.MenuStateCallback sets it). */
    val menuBadge = androidx.compose.runtime.mutableStateOf(ui.model.BadgeModel())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        binding.lifecycleOwner = this
        bottomSheetBehaviour = BottomSheetBehavior<View>().apply { state = BottomSheetBehavior.STATE_EXPANDED }
        (binding.bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomSheetBehaviour
        // Edge-to-edge (targetSdk 35): the behaviour keeps the sheet's top below the status bar, so the sheet is at most the window less the bar.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets.also { (binding.bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = it.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top } }
        binding.composeBanner.setContent {
            PassengerAppTheme(false) {
                val state by viewModel.uiState.collectAsState()
                val deliveryChip by viewModel.errorLiveData.observeAsState()
                val pairingChip by viewModel.toastLiveData.observeAsState()
                Column(Modifier.statusBarsPadding()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = ::openMenu) {
                        app.ui.components.BadgeBox(Modifier, Modifier.padding(Dimens.badgePadding), PassengerAppTheme.colors.badge, menuBadge.value) {
                            Icon(painterResource(R.drawable.ic_overview), null)
                        }
                    }
                    Text(
                        state.pickupMarker.description,
                        Modifier.padding(end = Dimens.horizontalPadding),
                        style = TypographyStyles.Default.bodyText,
                    )
                }
                // The pickup sheet's chips: the delivery order and, where the operator offers it, pairing with a street-hail trip.
                Row { listOfNotNull(deliveryChip, pairingChip).forEach { PickupChip(it) } }
                }
            }
        }
        setContentView(binding.root)
        // The sheet fits each screen that its navigation host opens, as the first commit's app.booking2.BackStackListener has it (out for its sheet background).
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).childFragmentManager.addOnBackStackChangedListener { setupBottomSheet(null) }
        // and again when its screen's height changes (the tip's confirmation over the tip screen grew the sheet below the window's end).
        binding.bottomSheet.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom -> if (bottom - top != oldBottom - oldTop) setupBottomSheet(null) }
        // The consumer map, once the map view has it ready (the map view here renders none, so it never is).
        binding.consumerMap.getConsumerGoogleMapAsync(app.booking2.BookingMapReadyCallback(this, null), this, null)
        menuViewModel.load()
        // The sheet fits its content again once the pickup sheet's content changes (app.booking2.ClearSheetCallback), and
        // collapses when the booking sheet goes back to its start (ExpandSheetCallback's setState(4)).
        viewModel.contentUpdatedLiveData.observe(this, androidx.lifecycle.Observer(app.booking2.ClearSheetCallback(this)::invoke))
        viewModel.resetLiveData.observe(this, androidx.lifecycle.Observer(app.booking2.ExpandSheetCallback(this)::invoke))
        // The badge of the bookings in progress (UpdateActiveBookingsCountBadgeAction posts it) goes on the menu's
        // entry and its button (the first commit's app.booking2.MenuStateCallback).
        viewModel.snackbarLiveData.observe(this, androidx.lifecycle.Observer(app.booking2.MenuStateCallback(this, menuBadge)::invoke))
    }

    /**
     * After a turn the restored sheet looks for its container before the menu's ComposeView (MenuBaseActivity.setContentView)
     * has put the booking layout in the window: it finds it in the layout all the same.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T =
        super.findViewById<T>(id) ?: (if (::binding.isInitialized) binding.root.findViewById<T>(id) else null) as T

    override fun onStart() {
        super.onStart()
        viewModel.onStarted()
        showActiveBookingsCount()
    }

    /**
     * The count of the user's bookings in progress (app.booking.inprogress's source) as the menu's badge, where they have any;
     * a read at most [maxAgeMs] old (the source's 2 s when null).
     */
    fun showActiveBookingsCount(maxAgeMs: Long? = null) {
        val source = bookingsInProgress ?: return
        activeBookingsRead?.cancel()
        activeBookingsRead = lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val active = (source.fetch(maxAgeMs) as? app.result2.Result.Success<*>)?.data as? List<*> ?: return@launch
            app.booking2.UpdateActiveBookingsCountBadgeAction(viewModel, active.filterIsInstance<booking.BookingDetails>(), active.size.toString())()
        }
    }

    /** Keeps the map's content clear of the booking sheet: the map is padded at the bottom by the sheet's height. */
    fun updateMapPadding() {
        consumerGoogleMap?.setPadding(0, 0, 0, binding.bottomSheet.height)
    }

    /**
     * Fits the booking sheet to its content once it is laid out: expanded for [sheetState] EXPANDED, else collapsed to
     * its height (app.booking2's BottomSheetExpandListener/BottomSheetCollapseListener); null takes the view model's state.
     */
    fun setupBottomSheet(sheetState: sheet.SheetState?) {
        val view = binding.bottomSheet
        val state = sheetState ?: viewModel.bottomSheetState.value
        view.viewTreeObserver.addOnGlobalLayoutListener(
            if (state == sheet.SheetState.EXPANDED) app.booking2.BottomSheetExpandListener(view, this)
            else app.booking2.BottomSheetCollapseListener(view, this)
        )
    }

    /** Opens the side menu as the first commit's app.booking2.BookingCallback (kind 0) does: tracked as menu opened (app.menu.OpenMenuLambda). */
    fun openMenu() {
        app.booking2.BookingCallback(this, 0).invoke()
    }

    companion object {
        /** Shows the fleet's trip of [routeMarker] on the consumer map (app.booking2.SetupMapUiCoroutine), where it has one. */
        @JvmStatic
        suspend fun showGoogleFleetSessionOnMap(activity: BookingActivity, routeMarker: app.map.model.RouteMarkerModel) {
            app.booking2.fleetSessionStyleCoroutine(activity, routeMarker)
        }

        /**
         * Clears the map for the fleet's session (app.booking2.fleetSessionStyleCoroutine): with [clearMarkers], the
         * booking's own markers come off it. [defaults] is the caller's mask of the arguments it left at their defaults.
         */
        @JvmStatic
        fun resetMap(activity: BookingActivity, clearMarkers: Boolean, defaults: Int) {
            if (!clearMarkers) return
            val overlays = activity.mapOverlays
            listOfNotNull(overlays.originMarker, overlays.destinationMarker, overlays.stopMarker, overlays.vehicleMarker)
                .plus(overlays.trackedMarkers).plus(overlays.markers).forEach { it.remove() }
            overlays.originMarker = null
            overlays.destinationMarker = null
            overlays.stopMarker = null
            overlays.vehicleMarker = null
            overlays.trackedMarkers.clear()
            overlays.markers.clear()
        }
    }
}

/** A chip of the booking screen: its icon and, unless it shows only the icon, its label; a tap runs its action. */
@Composable
private fun PickupChip(chip: ChipState) {
    val image = chip.image as? IconLabel ?: return
    Row(Modifier.clickable(onClick = chip.onClick).padding(Dimens.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(image.resId), if (chip.iconOnly) image.contentDescription else null)
        if (!chip.iconOnly) Text(image.contentDescription, style = TypographyStyles.Default.bodyText)
    }
}
