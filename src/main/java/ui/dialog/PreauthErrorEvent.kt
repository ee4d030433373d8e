/*
 * Dialog event with fixed title and message resources; its only caller-supplied value is a
 * required onDismiss.
 */
package ui.dialog

import app.offer.vehicle.ViewModelActionFunction

data class PreauthErrorEvent(
    override val onDismiss: ViewModelActionFunction
) : BaseDialogEvent(
    titleRes = R.string.pickupSpot_preauthErrorForm_title_en,
    messageRes = R.string.pickupSpot_preauthErrorForm_text_en
)
