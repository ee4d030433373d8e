package app.pairing.infoselection

import android.content.Context
import app.dialog2.PropertyModel
import booking.domain.DomainVehicle
import tracking.AnalyticsEvent

/** A message for the pairing screen to show. */
data class MessageEvent(val message: String)

/** What a suggestion shows of the trip's vehicle and driver. */
data class DriverVehicleInfo(
    val makeAndModel: PropertyModel<String>,
    val pairingInfo: PropertyModel<String>,
    val registration: PropertyModel<String>,
    val vin: PropertyModel<String>,
)

/** A vehicle as a suggestion's title shows it: make and model. */
object VehicleFormatter {
    fun format(vehicle: DomainVehicle, context: Context): String = listOfNotNull(vehicle.make, vehicle.model).joinToString(" ")
}

object ScreenViewedEvent : AnalyticsEvent {
    override val name = "pairing_info_screen_viewed"
}

object SearchSucceededEvent : AnalyticsEvent {
    override val name = "pairing_info_search_succeeded"
}

object SearchFailedEvent : AnalyticsEvent {
    override val name = "pairing_info_search_failed"
}
