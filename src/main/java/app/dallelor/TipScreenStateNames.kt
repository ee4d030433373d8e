package app.dallelor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R

/** The names TipScreen reads the screen state under. */
val IxneVikScreenState.driverPhotoUrl: String? get() = driverImageUrl
val IxneVikScreenState.tipAmount: String get() = currentTipAmount
val IxneVikScreenState.paymentDetails get() = paymentDetailList
val IxneVikScreenState.tips: List<Tip>? get() = tipsList
val IxneVikScreenState.paymentMethod: String get() = cardName
val IxneVikScreenState.cardBrand: Int? get() = cardIcon
val IxneVikScreenState.selectedTip: Tip? get() = tipsList?.firstOrNull { it.isSelected }
val IxneVikScreenState.isSendTipEnabled: Boolean get() = isSendTipButtonEnabled
val IxneVikScreenState.isProcessing: Boolean get() = isLoadingCapturingTip

/** The amount typed for another tip: the current tip when none of the listed tips is chosen and one can be sent. */
val IxneVikScreenState.customTipText: String get() = if (selectedTip == null && isSendTipButtonEnabled) currentTipAmount else ""

/** What the button for another amount says before one is typed. */
val IxneVikScreenState.customTipHint: String
    @Composable get() = stringResource(R.string.tip_custom_amount_header)

/** The card's line under its name: the text the bank statement shows. */
val IxneVikScreenState.cardNumber: String get() = bankStatementText.orEmpty()
