/*
 * Holds the two required arguments for this flow's confirm screen, favouriteType and
 * favouriteAddress, and rebuilds them from a Bundle in fromBundle.
 */
package app.favourites.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesFlowRendaTixFragmentArgs(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouritesFlowRendaTixFragmentArgs {
            // The class loader is set before any get so the Parcelable or Serializable values can
            // be unmarshalled with this class's loader.
            bundle.classLoader = ManageFavouritesFlowRendaTixFragmentArgs::class.java.classLoader
            // favouriteType is checked first, so a Bundle lacking both keys fails on favouriteType
            // and never reaches favouriteAddress.
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // The check is on the declared class, so it returns the same result each call; it
                // fails only if DomainFavouriteType implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                    if( __favouriteType == null) {
                        throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
            }
            val __favouriteAddress : DomainAddress?
            if (bundle.containsKey("favouriteAddress")) {
                // DomainAddress follows the same rules: it must be Parcelable or Serializable, its
                // key must exist and the value must not be null.
                if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                    __favouriteAddress = bundle.get("favouriteAddress") as DomainAddress?
                    if( __favouriteAddress == null) {
                        throw IllegalArgumentException("Argument \"favouriteAddress\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DomainAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, so the smart casts meet the constructor's non-null
            // parameters.
            return ManageFavouritesFlowRendaTixFragmentArgs(__favouriteType, __favouriteAddress)
        }
    }
}
