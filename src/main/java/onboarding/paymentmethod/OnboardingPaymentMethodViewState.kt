/*
 * The whole screen state: rows to list, the dialog flag and the add-card form, empty or hidden by
 * default.
 */
package onboarding.paymentmethod

import app.ui.model.CellModel

data class OnboardingPaymentMethodViewState(
    val paymentMethods: List<CellModel> = emptyList(),
    val addLikumaCardDialogVisible: Boolean = false,
    val likumaAddCardModel: LikumaAddCardModel = LikumaAddCardModel()
)
