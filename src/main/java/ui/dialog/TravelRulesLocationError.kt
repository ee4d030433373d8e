/*
 * Caller provides the title as a nullable override; the message comes from a fixed resource.
 */
package ui.dialog

data class TravelRulesLocationError(
    override val titleString: String?
) : BaseDialogEvent(
    messageRes = R.string.travelRules_location_title,
)
