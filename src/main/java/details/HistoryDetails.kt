package details

/** A line of a past booking's price, as its details screen lists it. */
interface HistoryDetailsItem

/** The driver part of a past booking's details. */
interface HistoryDetailsModel

/** How a past booking was paid: its total, the payment method's label and icon, and the passenger's note. */
data class HistoryPaymentModel(
    val price: String,
    val paymentCardData: String?,
    val logo: Int?,
    val tripNote: String?,
)
