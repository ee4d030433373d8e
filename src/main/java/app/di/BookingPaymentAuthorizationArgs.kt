/*
 * Passes an optional payment method id and client secret as navigation arguments. Both are stored
 * as plain strings, so no type check is needed, and either may be null.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections

class BookingPaymentAuthorizationArgs(
  val authorizationPaymentMethodId: String? = null,
  val authorizationClientSecret: String? = null
) : NavDirections {
  override val actionId: Int = 2131296781

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null value is still written, so the key exists in the Bundle with a null value rather
      // than being absent.
      result.putString("authorizationPaymentMethodId", this.authorizationPaymentMethodId)
      result.putString("authorizationClientSecret", this.authorizationClientSecret)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is BookingPaymentAuthorizationArgs) return false
    if (authorizationPaymentMethodId != other.authorizationPaymentMethodId) return false
    if (authorizationClientSecret != other.authorizationClientSecret) return false
    return true
  }

  public override fun hashCode(): Int {
    // Kotlin's nullable hashCode gives 0 for null, so two instances with both fields null hash
    // alike and also equal each other.
    var result = authorizationPaymentMethodId.hashCode()
    result = 31 * result + authorizationClientSecret.hashCode()
    return result
  }

  public override fun toString(): String =
      "NavGraphBookingActionBookingPaymentAuthorization(authorizationPaymentMethodId=" +
      authorizationPaymentMethodId + ", authorizationClientSecret=" + authorizationClientSecret +
      ")"
}
