/*
 * Wraps one favourite as navigation arguments, storing it in a Bundle under the key "favourite" as
 * Parcelable or Serializable depending on its declared class.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

class BookingFavouriteActionsArgs(
  val favourite: DomainFavourite
) : NavDirections {
  override val actionId: Int = 2131296790

  /**
   * A new Bundle is built on each read, so changes to a returned Bundle do not affect later reads.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
        result.putParcelable("favourite", this.favourite as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
        result.putSerializable("favourite", this.favourite as Serializable)
      } else {
        // Reached only when DomainFavourite is neither Parcelable nor Serializable.
        throw UnsupportedOperationException(DomainFavourite::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is BookingFavouriteActionsArgs) return false
    if (favourite != other.favourite) return false
    return true
  }

  /**
   * The hash is just the favourite's own hash, matching equals, which compares only that field.
   */
  public override fun hashCode(): Int {
    var result = favourite.hashCode()
    return result
  }

  public override fun toString(): String = "NavGraphBookingActionFavouriteActions(favourite=" +
      favourite + ")"
}
