/*
 * Holds the one required argument of the favourite actions bottom sheet, a DomainFavourite, and
 * reads it back from a Bundle in fromBundle.
 */
package app.favourites.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteActionsBottomSheetFragmentArgs(
    val favourite: DomainFavourite
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetFragmentArgs {
            // The class loader is set first so the Parcelable or Serializable DomainFavourite can
            // be unmarshalled from the Bundle.
            bundle.classLoader = FavouriteActionsBottomSheetFragmentArgs::class.java.classLoader
            val __favourite : DomainFavourite?
            if (bundle.containsKey("favourite")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    __favourite = bundle.get("favourite") as DomainFavourite?
                    if( __favourite == null) {
                        throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DomainFavourite::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            // Only a non-null favourite reaches this line.
            return FavouriteActionsBottomSheetFragmentArgs(__favourite)
        }
    }
}
