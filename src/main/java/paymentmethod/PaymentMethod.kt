package paymentmethod

/** One of the user's payment methods (cash, a card, Google Pay, a business invoice, a Likuma card). */
interface PaymentMethod {
    val id: String
    val canUseForBooking: Boolean
}
