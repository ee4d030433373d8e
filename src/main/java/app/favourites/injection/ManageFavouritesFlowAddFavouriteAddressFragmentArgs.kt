/*
 * Holds the favouriteType argument for the add-address screen of this flow and rebuilds it from a
 * Bundle, using CUSTOM when the key is absent.
 */
package app.favourites.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesFlowAddFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouritesFlowAddFavouriteAddressFragmentArgs {
            // Setting this class's loader before reading lets the Bundle unmarshal the value as
            // DomainFavouriteType.
            bundle.classLoader = ManageFavouritesFlowAddFavouriteAddressFragmentArgs::class.java.classLoader
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // The test uses the declared class rather than the stored value, so it always
                // gives the same result; enum types are Serializable and pass.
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
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            return ManageFavouritesFlowAddFavouriteAddressFragmentArgs(__favouriteType)
        }
    }
}
