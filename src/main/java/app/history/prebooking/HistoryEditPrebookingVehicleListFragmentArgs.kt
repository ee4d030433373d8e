/*
 * Rebuilds the one navigation argument, a fleet id, from a Bundle. It throws
 * IllegalArgumentException when the "fleetId" key is absent or holds null, so any instance it
 * returns has a non-null fleetId.
 */
package app.history.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryEditPrebookingVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryEditPrebookingVehicleListFragmentArgs {
            bundle.setClassLoader(HistoryEditPrebookingVehicleListFragmentArgs::class.java.classLoader)

            // A missing key and a key that holds null fail with different messages.
            return if (bundle.containsKey("fleetId")) {
                val fleetId = bundle.getString("fleetId")
                    ?: throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                HistoryEditPrebookingVehicleListFragmentArgs(fleetId)
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
