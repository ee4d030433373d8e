/*
 * Packs one DomainCard under "card" for a navigation action whose id differs from
 * ManagePaymentMethodsCreditCardArgs, so the same card can be sent through either action.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import java.io.Serializable

class OfferPaymentMethodsCreditCardArgs(
  val card: DomainCard
) : NavDirections {
  override val actionId: Int = 2131296820

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
        result.putParcelable("card", this.card as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
        result.putSerializable("card", this.card as Serializable)
      } else {
        // The message says an Enum also works. That holds because Kotlin enum classes implement
        // Serializable, so they take the branch above.
        throw UnsupportedOperationException(DomainCard::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is OfferPaymentMethodsCreditCardArgs) return false
    if (card != other.card) return false
    return true
  }

  /**
   * Single-field hash equal to the card's hash, consistent with equals comparing only card.
   */
  public override fun hashCode(): Int {
    var result = card.hashCode()
    return result
  }

  public override fun toString(): String =
      "NavGraphBookingOfferPaymentMethodsActionCreditCardActions(card=" + card + ")"
}
