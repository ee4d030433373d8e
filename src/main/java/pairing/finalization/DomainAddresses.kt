package pairing.finalization

import com.belronex.core.domain.model.address.DomainAddress

/** The pickup and destination of the paired trip as the current booking has them (BookingEventSource, fetchAddressSuspend). */
data class DomainAddresses(val pickupAddress: DomainAddress?, val dropoffAddress: DomainAddress?)
