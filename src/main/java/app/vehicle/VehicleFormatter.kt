package app.vehicle

import android.content.Context
import android.content.res.Resources
import bookingmodel.BookingVehicle

/** A booking's vehicle as one line of text (make, model, colour as the server gives it). */
object VehicleFormatter {
    fun format(vehicle: BookingVehicle, resources: Resources): String? = vehicle.label

    fun format(vehicle: BookingVehicle, context: Context): String? = format(vehicle, context.resources)
}
