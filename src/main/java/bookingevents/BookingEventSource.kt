package bookingevents

import app.result2.Result
import pairing.finalization.DomainAddresses

/** Where the finalization hears of the addresses chosen for the current booking. */
interface BookingEventSource {
    /** The current booking's pickup and destination. */
    suspend fun await(): Result<DomainAddresses>
}
