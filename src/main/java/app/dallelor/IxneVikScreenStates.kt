/*
 * Builds a new IxneVikScreenState from a full set of arguments. Each of its 17 properties,
 * numbered 0 to 16 in constructor order, comes either from the argument or from the existing
 * state, as chosen by the mask.
 */
package app.dallelor

import app.ui.components.PaymentDetailModel
import booking.fee.FeeMessage
import monetary.MonetaryAmountType

/**
 * [IxneVikScreenState.copy] in the form decompiled Java calls it (Kotlin's copy with defaults): a value for each
 * property, and a mask whose bit i set keeps the state's own i-th property.
 */
object IxneVikScreenStates {
    /**
     * JvmStatic lets Java call copy as a static method of IxneVikScreenStates without going
     * through its INSTANCE.
     */
    @JvmStatic
    fun copy(
        state: IxneVikScreenState,
        isLoading: Boolean,
        driverName: String?,
        driverImageUrl: String?,
        paymentDetailList: List<PaymentDetailModel>?,
        tipsList: List<Tip>?,
        cardIcon: Int?,
        cardName: String?,
        bankStatementText: String?,
        currentTipAmount: String?,
        tipType: MonetaryAmountType?,
        isTipAllowed: Boolean,
        isSendTipButtonEnabled: Boolean,
        dispatchId: String?,
        date: String?,
        tipState: TipState?,
        isLoadingCapturingTip: Boolean,
        howFeesWorkExplanation: List<FeeMessage>?,
        mask: Int,
    ): IxneVikScreenState {
        // Infix and binds tighter than !=, so this tests a single bit. For example, mask 5 (binary
        // 101) keeps isLoading and driverImageUrl from state and takes the other fifteen
        // properties from the arguments. Bits above 16 have no effect.
        fun keeps(index: Int) = mask and (1 shl index) != 0
        // driverName, cardName, currentTipAmount, dispatchId, date and tipState are taken with !!.
        // A null for one of them therefore throws NullPointerException unless its mask bit is set,
        // in which case the argument is ignored.
        return IxneVikScreenState(
            isLoading = if (keeps(0)) state.isLoading else isLoading,
            driverName = if (keeps(1)) state.driverName else driverName!!,
            driverImageUrl = if (keeps(2)) state.driverImageUrl else driverImageUrl,
            paymentDetailList = if (keeps(3)) state.paymentDetailList else paymentDetailList,
            tipsList = if (keeps(4)) state.tipsList else tipsList,
            cardIcon = if (keeps(5)) state.cardIcon else cardIcon,
            cardName = if (keeps(6)) state.cardName else cardName!!,
            bankStatementText = if (keeps(7)) state.bankStatementText else bankStatementText,
            currentTipAmount = if (keeps(8)) state.currentTipAmount else currentTipAmount!!,
            tipType = if (keeps(9)) state.tipType else tipType,
            isTipAllowed = if (keeps(10)) state.isTipAllowed else isTipAllowed,
            isSendTipButtonEnabled = if (keeps(11)) state.isSendTipButtonEnabled else isSendTipButtonEnabled,
            dispatchId = if (keeps(12)) state.dispatchId else dispatchId!!,
            date = if (keeps(13)) state.date else date!!,
            tipState = if (keeps(14)) state.tipState else tipState!!,
            isLoadingCapturingTip = if (keeps(15)) state.isLoadingCapturingTip else isLoadingCapturingTip,
            howFeesWorkExplanation = if (keeps(16)) state.howFeesWorkExplanation else howFeesWorkExplanation,
        )
    }
}
