/*
 * Navigation argument of the prebooking vehicle list: a required fleet id. As a data class it
 * compares and hashes by fleetId.
 */
package app.booking.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPrebookingConfirmationVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPrebookingConfirmationVehicleListFragmentArgs {
            bundle.setClassLoader(EditPrebookingConfirmationVehicleListFragmentArgs::class.java.classLoader)
            // A missing key, or one mapped to null, throws IllegalArgumentException instead of
            // producing an empty id.
            val fleetId = bundle.getString("fleetId")
                ?: throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            return EditPrebookingConfirmationVehicleListFragmentArgs(fleetId)
        }
    }
}
