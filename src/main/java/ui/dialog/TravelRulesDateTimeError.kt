package ui.dialog

/**
 * This error dialog is shown when the date and time of the booking break the travel rules
 */
data class TravelRulesDateTimeError(
    override val titleString: String?
) : BaseDialogEvent(
    messageRes = R.string.travelRules_dateTime_title,
)
