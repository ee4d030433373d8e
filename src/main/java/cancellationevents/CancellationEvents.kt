package cancellationevents

import domain.cancellationreason.CancellationReasonData
import tracking.AnalyticsEvent

/** The passenger gave a reason for cancelling. */
class CancellationReasonSubmittedEvent(reason: CancellationReasonData) : AnalyticsEvent {
    override val name = "cancellation_reason_submitted"
    override val params: Map<String, Any?> = mapOf("type" to reason.type.name)
}

/** The typed-reason sheet was shown. */
enum class CustomCancellationReasonEvent : AnalyticsEvent { REFRESH }

/** The reason list was shown. */
enum class CancellationReasonListEvent : AnalyticsEvent { REFRESH }
