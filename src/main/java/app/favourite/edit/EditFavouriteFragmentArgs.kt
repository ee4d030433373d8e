/*
 * Carries the favourite handed to the edit screen as a navigation argument and rebuilds it from a
 * Bundle. fromBundle sets the bundle's class loader, requires the "favourite" key and rejects a
 * null value before building the args.
 */
package app.favourite.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class EditFavouriteFragmentArgs(
    val favourite: DomainFavourite
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
            bundle.apply {
                // Set before any read so the bundle unmarshals the DomainFavourite value with the
                // app's class loader.
                classLoader = EditFavouriteFragmentArgs::class.java.classLoader
            }
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            val favourite: DomainFavourite
            // The check is on the declared class rather than the stored value, so its outcome is
            // the same on every call.
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) || Serializable::class.java.isAssignableFrom(
                    DomainFavourite::class.java
                )
            ) {
                // A key that is present but holds null still fails here with
                // IllegalArgumentException.
                favourite = bundle.get("favourite") as DomainFavourite?
                    ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    "${DomainFavourite::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return EditFavouriteFragmentArgs(
                favourite
            )
        }

    }

}
