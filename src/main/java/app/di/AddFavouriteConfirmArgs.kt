/*
 * Carries a favourite type and an address as navigation arguments. Both are packed into a Bundle
 * under fixed keys each time the navigation library reads the arguments. Equality and hashing
 * cover both fields, so two directions built from equal values compare equal.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

class AddFavouriteConfirmArgs(
  val favouriteType: DomainFavouriteType,
  val favouriteAddress: DomainAddress
) : NavDirections {
  /**
   * Fixed id the navigation library uses to choose the action; every instance returns the same
   * value.
   */
  override val actionId: Int = 2131296772

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The storage form is picked by checking the declared class, not the runtime value.
      // Parcelable is tried first, then Serializable, so a type implementing both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putParcelable("favouriteType", this.favouriteType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putSerializable("favouriteType", this.favouriteType as Serializable)
      } else {
        // Thrown on every read of arguments when the type is neither, so the failure shows up at
        // navigation time rather than at construction.
        throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
        result.putParcelable("favouriteAddress", this.favouriteAddress as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
        result.putSerializable("favouriteAddress", this.favouriteAddress as Serializable)
      } else {
        throw UnsupportedOperationException(DomainAddress::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is AddFavouriteConfirmArgs) return false
    if (favouriteType != other.favouriteType) return false
    if (favouriteAddress != other.favouriteAddress) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = favouriteType.hashCode()
    result = 31 * result + favouriteAddress.hashCode()
    return result
  }

  public override fun toString(): String =
      "NavGraphAddFavouriteActionRendaTix(favouriteType=" + favouriteType +
      ", favouriteAddress=" + favouriteAddress + ")"
}
