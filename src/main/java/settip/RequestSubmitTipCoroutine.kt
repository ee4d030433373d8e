/*
 * Submits the selected tip by parsing its stored text and converting it with the matching
 * formatter. On success it clears that text, navigates back and requests dismissal. On error it
 * calls onRetry and posts a dismiss-request page error. A missing tip type, a missing text or an
 * unparsable value returns without any effect.
 */
package settip

import app.result2.Outcome
import common.Resource
import monetary.MonetaryAmountType
import java.text.NumberFormat
import ui.dialog.DismissRequestAction

internal class RequestSubmitTipCoroutine(
    private val viewModelRef: SetTipViewModel,
    ) {
    suspend fun invokeSuspend() {
        val v = viewModelRef
        val dismissAfterSubmit = true
        val tipType =
            v.selectedTipType ?: return
        if (tipType == MonetaryAmountType.CURRENCY) {
            val value = v.currencyText ?: return
            // Parsing follows the default locale and stops at the first character it cannot read;
            // in a US locale, "2.50" yields 2.5.
            val amount =
                NumberFormat.getInstance().parse(value)?.toDouble() ?: return
            val outcome = v.currencyFormatter.convert(
                amount
            )
            finishSubmit(v, outcome, dismissAfterSubmit) { v.currencyText = null }
        } else if (tipType == MonetaryAmountType.PERCENTAGE) {
            val value = v.percentageText ?: return
            val percentage = value.toDoubleOrNull() ?: return
            val outcome = v.percentageFormatter.convert(
                percentage.toInt().toDouble()
            )
            finishSubmit(v, outcome, dismissAfterSubmit) { v.percentageText = null }
        }
    }

    private fun finishSubmit(
        v: SetTipViewModel,
        outcome: Outcome,
        dismissAfterSubmit: Boolean,
        clear: () -> Unit,
    ) {
        when (outcome) {
            is Outcome.EmptyOutcome -> {
                // The stored text is cleared before navigating away, so a later submit cannot
                // resend it.
                clear()
                v.onNavigateBack()
                if (dismissAfterSubmit) v.requestDismiss()
            }

            is Outcome.ErrorOutcome -> {
                v.onRetry()
                v.pageErrorsLive.postValue(
                    Resource(DismissRequestAction())
                )
            }
        }
    }

}
