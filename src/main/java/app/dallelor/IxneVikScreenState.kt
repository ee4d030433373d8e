/*
 * Holds the immutable UI state of a driver tip screen: driver, payment details, card, tip presets
 * and entered amount, plus flags for loading, tip capture and the current tip step. Defaults start
 * in SELECT_TIP with tipping allowed and sending disabled.
 */
package app.dallelor

import app.ui.components.PaymentDetailModel
import booking.fee.FeeMessage
import monetary.MonetaryAmountType

data class IxneVikScreenState(
    val isLoading: Boolean = false,
    val driverName: String = "",
    val driverImageUrl: String? = null,
    val paymentDetailList: List<PaymentDetailModel>? = null,
    val tipsList: List<Tip>? = null,
    val cardIcon: Int? = null,
    val cardName: String = "",
    val bankStatementText: String? = null,
    val currentTipAmount: String = "",
    val tipType: MonetaryAmountType? = null,
    val isTipAllowed: Boolean = true,
    val isSendTipButtonEnabled: Boolean = false,
    val dispatchId: String = "",
    val date: String = "",
    val tipState: TipState = TipState.SELECT_TIP,
    val isLoadingCapturingTip: Boolean = false,
    val howFeesWorkExplanation: List<FeeMessage>? = null
)
