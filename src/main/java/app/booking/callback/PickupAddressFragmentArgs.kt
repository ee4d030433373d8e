package app.booking.callback

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType

/** The pickup sheet's argument: the address field to open (the destination when the sheet opens on it), or none. */
data class PickupAddressFragmentArgs(
    val focusedField: AddressFieldType? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
            bundle.setClassLoader(PickupAddressFragmentArgs::class.java.classLoader)
            return PickupAddressFragmentArgs(bundle.get("focusedField") as AddressFieldType?)
        }
    }
}
