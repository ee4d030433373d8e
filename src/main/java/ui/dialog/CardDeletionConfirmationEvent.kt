/*
 * Dialog event whose title, message and both button labels are fixed resources; only the positive
 * action comes from the caller.
 */
package ui.dialog

import app.callbacks.CardActionRunner

data class CardDeletionConfirmationEvent(
    override val positiveAction: CardActionRunner
) : BaseDialogEvent(
    titleRes = R.string.cardManagerV2_deleteCard_title,
    messageRes = R.string.cardManagerV2_deleteCard_text,
    positiveRes = R.string.cardManagerV2_deleteCard_positive,
    negativeRes = R.string.cardManagerV2_deleteCard_negative
)
