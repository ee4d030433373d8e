/*
 * Navigation arguments for the edit favourite screen, holding one favourite type that defaults to
 * CUSTOM. fromBundle rebuilds them from a Bundle under the key "favouriteType".
 */
package favourites.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class EditFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteAddressFragmentArgs {
            // The class loader is set before reading so the stored value is deserialised with this
            // class's loader.
            bundle.setClassLoader(EditFavouriteAddressFragmentArgs::class.java.classLoader)
            var type = DomainFavouriteType.CUSTOM

            // If the key is missing, the type stays CUSTOM. If the key is present with a null
            // value, an IllegalArgumentException is thrown instead.
            if (bundle.containsKey("favouriteType")) {
                when {
                    // The test looks at the declared class, not the stored value. If that class is
                    // neither Parcelable nor Serializable, any bundle containing the key throws
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                            Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ->
                        type = bundle.get("favouriteType") as DomainFavouriteType?
                            ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException(DomainFavouriteType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return EditFavouriteAddressFragmentArgs(type)
        }
    }
}
