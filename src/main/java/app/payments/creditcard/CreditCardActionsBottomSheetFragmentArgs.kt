/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle, which must hold a non-null card
 * under "card". fromBundle checks three things in turn: that the key is present, that DomainCard
 * is Parcelable or Serializable, and that the stored value is not null. Any failed check throws
 * instead of falling back to a default.
 */
package app.payments.creditcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.injection.BundleKeys
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import java.io.Serializable

data class CreditCardActionsBottomSheetFragmentArgs(
    val card: DomainCard
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardActionsBottomSheetFragmentArgs {
            if (!BundleKeys.hasBundleKey(bundle, "bundle", CreditCardActionsBottomSheetFragmentArgs::class.java, "card")) {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DomainCard::class.java) && !Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                throw UnsupportedOperationException(DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a stored null reach the explicit check below instead of
            // throwing from the cast itself.
            val card = bundle.get("card") as DomainCard?
            if (card == null) {
                throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
            }
            return CreditCardActionsBottomSheetFragmentArgs(card)
        }
    }
}
