package com.belronex.passengerapp

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.AppComponent
import app.di.BaseApplication
import app.user.DomainUser
import geo.GeoPoint
import com.belronex.core.domain.model.address.DomainAddress
import booking.BookingDetails
import app.result2.Result
import app.network.NetworkResult
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import navigation.Flow
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64

private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

/** Signs [userId] in: an access token whose claims name the user (the server stand-in reads its `sub`). */
fun signIn(userId: String) {
    val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$userId"}""".toByteArray())
    app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
}

/** Signs [userId] in as a user who has been through onboarding: named Ada King, a payment method chosen, permissions and terms seen. */
fun signInOnboarded(userId: String) {
    val component = app.component
    signIn(userId)
    component.preferences.putString(TokenReader.REFRESH_TOKEN, "refresh")
    component.preferences.putString(TokenReader.ID_TOKEN, "id")
    runBlocking { component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null) }
    component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-1")
    component.permissionsSeen.markSeen()
    component.termsSeen.markSeen()
}

/** The start (LauncherActivity) of a signed-in, onboarded user opens the booking screen. */
fun startBooking(): BookingActivity {
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val next = idleUntil { shadowOf(app).nextStartedActivity }
    assertEquals(BookingActivity::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(BookingActivity::class.java, next).setup().also { bookingController = it }.get()
}

/** The booking screen startBooking opened last: a test that leaves it on a screen still loading closes it before its server stops. */
var bookingController: org.robolectric.android.controller.ActivityController<BookingActivity>? = null

/**
 * [step] sends [request], whose answer [server] gives while the app ([controller]) is in the background, or [overSettings]
 * while the booking screen's side menu has opened Settings over it; then the app, or the booking screen, is back, [turned]: the device
 * turned once the answer came, so the activity is made again on the return ([controller] holds the new one).
 */
fun answeredWhileAway(server: standin.server.ApiServer, request: String, controller: org.robolectric.android.controller.ActivityController<*>, overSettings: Boolean = false, turned: Boolean = false, step: () -> Unit) {
    val answer = java.util.concurrent.CountDownLatch(1).also { server.held[request] = it }
    step()
    if (overSettings) {
        (controller.get() as BookingActivity).openMenu()
        idleUntil { composeNodes(controller.get() as Activity).lastOrNull { nodeText(it) == app.getString(R.string.menu_item_settings) && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
    }
    controller.pause()
    val settings = if (overSettings) Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup() else null
    controller.stop()
    answer.countDown()
    repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    if (turned) controller.recreate()
    settings?.pause()
    controller.restart().start().resume()
    settings?.stop()?.destroy()
}

/** The same, with the device at the given location. */
fun startBookingAt(latitude: Double, longitude: Double): BookingActivity {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setLocationEnabled(true)
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
    return startBooking()
}

/** The flow navigator opens [destination]: the activity it starts. */
fun <A : Activity> openFlow(destination: Flow, args: Bundle?, type: Class<A>): A {
    app.component.flowNavigator.navigate(destination, args)
    return Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().get()
}

/** Runs the main looper until [found] gives something (at most [tries] times 50 ms). */
fun <T> idleUntil(tries: Int = 200, found: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        found()?.let { return it }
        Thread.sleep(20)
    }
    error("not reached")
}

/** The view model has no work in flight: its reads in (one still on its way writes what it read later). */
val androidx.lifecycle.ViewModel.isIdle get() = viewModelScope.coroutineContext.job.children.none { it.isActive }

/** The passenger books City Cabs from the harbour to the airport, paying cash, or with a saved [card]: the booking placed and confirmed. */
fun placeBooking(card: String? = null): String = runBlocking {
    val component = app.component
    component.bookingRepository.save(BookingDetails(
        pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
        destination = DomainAddress(description = "City Airport, Terminal 1", coordinates = GeoPoint(51.5050, 0.0550))))
    val offer = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
    component.saveNotPlacedBookingOfferUseCase.saveOffer(offer)
    val booking = component.bookingRepository.current!!.copy(paymentMethodType = if (card == null) "CASH" else "card",
        payment = card?.let { payment.method.CardPayment(it, com.belronex.core.data.model.booking.network.PaymentMethodTypeV2.card) })
    val placed = (component.bookingNetworkDataSource.requestBooking(component.bookingRequester.createRequest(booking)) as Result.Success).data
    component.updateAndConfirmCurrentBookingUseCase.updateBookingInMemoryAndConfirmIt(
        booking.copy(bookingId = placed.id, token = placed.bookingToken!!))
    placed.id
}

/**
 * The app's process ended while it was in the background, then [controller]'s activity restored from its saved state (parcelled, as
 * Android keeps it) in a new one: a new composition root (BaseApplication.component, its view models and stores gone), the application started again.
 */
fun <A : Activity> restoredInANewProcess(controller: org.robolectric.android.controller.ActivityController<A>): org.robolectric.android.controller.ActivityController<A> {
    val saved = Bundle()
    controller.pause().stop().saveInstanceState(saved).destroy()
    val parcel = android.os.Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
    processStartedAgain()
    return Robolectric.buildActivity(controller.get().javaClass, controller.intent).setup(parcel.readBundle(app.classLoader))
}

/** The app's process started anew: a new composition root (BaseApplication.component, its view models and stores gone), the application started again. */
fun processStartedAgain() {
    val application = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    application.unregisterActivityLifecycleCallbacks(application.contextProvider) // the old process's activity tracker
    BaseApplication::class.java.getDeclaredField("component\$delegate").apply { isAccessible = true }.set(application, lazy { AppComponent(application) })
    application.onCreate()
}

/** A latch for `ApiServer.held`/`heldAnswers` that tells, through [reached], when a request has come to it. */
class ReachedLatch : java.util.concurrent.CountDownLatch(1) {
    val reached = java.util.concurrent.CountDownLatch(1)
    override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit): Boolean { reached.countDown(); return super.await(timeout, unit) }
}
