/*
 * Converts a Bundle into arguments for the no-coverage error screen, in the same way as the offer
 * screen's arguments; focusedField stays null when the key is missing.
 */
package addresssearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            val tmpFocusedField : AddressFieldType?
            bundle.setClassLoader(AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader)
            // Only the presence of the key is checked here, not its value, before the type guard
            // runs.
            if (bundle.containsKey("focusedField")) {
                if (!Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null also yields null; a value of another type fails the cast
                // with a ClassCastException.
                tmpFocusedField = bundle.get("focusedField") as AddressFieldType?
            } else {
                tmpFocusedField = null
            }
            return AddressNoCoverageOnOfferErrorFragmentArgs(tmpFocusedField)
        }
    }
}
