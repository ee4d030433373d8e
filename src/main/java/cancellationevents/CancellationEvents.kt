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

/** The driver details' reason sheets: shown, and a reason given, while the driver picks up or drops off. */
object PickingUpCancellationReasonsShown : AnalyticsEvent {
    override val name = "picking_up_cancellation_reasons_shown"
}

object DroppingOffCancellationReasonsShown : AnalyticsEvent {
    override val name = "dropping_off_cancellation_reasons_shown"
}

object PickingUpEventType : AnalyticsEvent {
    override val name = "picking_up_custom_cancellation_reason_shown"
}

object DroppingOffEventType : AnalyticsEvent {
    override val name = "dropping_off_custom_cancellation_reason_shown"
}

class PickingUpCancellationEvent(reason: CancellationReasonData) : AnalyticsEvent {
    override val name = "picking_up_cancellation"
    override val params: Map<String, Any?> = mapOf("type" to reason.type.name)
}

class DroppingOffCancellationEvent(reason: CancellationReasonData) : AnalyticsEvent {
    override val name = "dropping_off_cancellation"
    override val params: Map<String, Any?> = mapOf("type" to reason.type.name)
}
