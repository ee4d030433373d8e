/*
 * Holds one booking in memory for the repository interface. saveBooking merges the incoming
 * booking with the stored one when both share a bookingId. getBooking hands back a copy, clear
 * drops the booking, and clearBookingId keeps the booking but removes its id. A booking without an
 * id skips the merge.
 */
package app.booking6

import app.api.ApiError
import app.booking.BookingDetails
import booking.BookingRepository
import app.card.CardRules
import app.result2.Outcome
import app.result2.Result

class InMemoryBookingStore : BookingRepository {
    var booking: BookingDetails? = null

    override fun getBooking(): Result<BookingDetails> {
        val current = booking
        // The copy() means callers that reassign fields on the returned object do not change the
        // stored booking.
        return if (current != null) Result.Success(current.copy()) else
            Result.Error(ApiError("No in memory booking found"))
    }

    override fun saveBooking(booking: BookingDetails): Outcome.EmptyOutcome {
        // The merge writes into the caller's object, so the argument itself is changed before it
        // is stored.
        booking.bookingId?.let { newId ->
            this@InMemoryBookingStore.booking?.let { existing ->
                if (existing.bookingId == newId) {
                    // Keep the existing trip where the new booking has none
                    if (existing.trip != null && booking.trip == null) {
                        booking.trip = existing.trip
                    }
                    // Keep a non-DEFAULT existing location over a DEFAULT one
                    val newLocation = booking.pickupLocation
                    val existingLocation = existing.pickupLocation
                    // Example: stored id "A" with pickup id "X", and a new save with id "A" and
                    // pickup id "DEFAULT". If both locations pass isValidLocation, the stored
                    // booking keeps "X".
                    if (existingLocation != null && CardRules.isValidLocation(existingLocation) &&
                        newLocation != null && CardRules.isValidLocation(newLocation) &&
                        existingLocation.id != "DEFAULT" && newLocation.id == "DEFAULT"
                    ) {
                        booking.pickupLocation = existingLocation
                    }
                }
            }
        }

        // The caller's object is stored as is, with no copy. Later changes the caller makes to it
        // show up in the store.
        this.booking = booking
        return Outcome.EmptyOutcome.EMPTY
    }

    override fun clear(): Outcome.EmptyOutcome {
        this.booking = null
        return Outcome.EmptyOutcome.EMPTY
    }

    override fun clearBookingId(): Outcome.EmptyOutcome {
        booking?.bookingId = null
        return Outcome.EmptyOutcome.EMPTY
    }
}
