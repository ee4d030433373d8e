/*
 * Immutable form state for the add-card dialog; by default nothing is saving, shown, typed or in
 * error.
 */
package onboarding.paymentmethod

data class LikumaAddCardModel(
    val isSavingCard: Boolean = false,
    val isLikumaAddCardDialogShow: Boolean = false,
    val cardNumber: String = "",
    val errorMessage: String? = null,
    val isSaveButtonEnabled: Boolean = false
)
