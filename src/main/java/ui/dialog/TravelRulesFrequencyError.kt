/*
 * The title comes from the caller and is overridden here; the message resource is fixed.
 */
package ui.dialog

data class TravelRulesFrequencyError(
    override val titleString: String?
) : BaseDialogEvent(
    messageRes = R.string.travelRules_frequency_title,
)
