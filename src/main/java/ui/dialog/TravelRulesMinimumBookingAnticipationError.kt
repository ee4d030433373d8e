/*
 * A dialog with the minimum-booking-anticipation text as its message and the caller's title.
 */
package ui.dialog

data class TravelRulesMinimumBookingAnticipationError(
    override val titleString: String?
) : BaseDialogEvent(
    messageRes = R.string.travelRules_minimumBookingAnticipation_title,
)
