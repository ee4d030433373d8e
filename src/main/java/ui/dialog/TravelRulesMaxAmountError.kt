/*
 * The only caller input is a nullable title override; the message resource never changes.
 */
package ui.dialog

data class TravelRulesMaxAmountError(
    override val titleString: String?
) : BaseDialogEvent(
    messageRes = R.string.travelRules_maxAmount_title,
)
