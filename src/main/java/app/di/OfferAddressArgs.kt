/*
 * Optionally names an address field to focus, packed as a navigation argument. Unlike the
 * directions with a required argument, an unsupported type does not throw here.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

class OfferAddressArgs(
  val focusedField: AddressFieldType? = null
) : NavDirections {
  override val actionId: Int = 2131296794

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        // The nullable cast lets a null focusedField be stored as an explicit null under the key.
        result.putParcelable("focusedField", this.focusedField as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        // If AddressFieldType is neither Parcelable nor Serializable, the Bundle is returned
        // empty, with no "focusedField" key.
        result.putSerializable("focusedField", this.focusedField as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is OfferAddressArgs) return false
    if (focusedField != other.focusedField) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = focusedField?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String = "NavGraphBookingActionOfferAddress(focusedField=" +
      focusedField + ")"
}
