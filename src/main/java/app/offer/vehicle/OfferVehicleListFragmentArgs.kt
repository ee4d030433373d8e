/*
 * Rebuilds the fleetId navigation argument from a Bundle, and rejects both a missing key and a
 * null value with IllegalArgumentException.
 */
package app.offer.vehicle

import android.os.Bundle
import androidx.navigation.NavArgs
import app.injection.BundleKeys

data class OfferVehicleListFragmentArgs(val fleetId: String) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OfferVehicleListFragmentArgs {
            val string0: String?
            if (!BundleKeys.hasBundleKey(
                    bundle,
                    "bundle",
                    OfferVehicleListFragmentArgs::class.java,
                    "fleetId"
                )
            ) {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            // This line runs only when the key is present. For example, fleetId mapped to null
            // passes the key check but fails just below, while "abc" yields
            // OfferVehicleListFragmentArgs("abc").
            string0 = bundle.getString("fleetId")
            if (string0 == null) {
                throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
            }
            return OfferVehicleListFragmentArgs(string0)
        }
    }
}
