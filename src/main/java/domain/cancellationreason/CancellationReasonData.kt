package domain.cancellationreason

/** Why the passenger cancels a booking: one of the offered reasons, or [DomainCancellationReasonType.OTHER] with the text typed. */
data class CancellationReasonData(val type: DomainCancellationReasonType, val reason: String?)

enum class DomainCancellationReasonType { WAIT_TIME, ALTERNATIVE_OPTION, BOOKING_CHANGE, OTHER }
