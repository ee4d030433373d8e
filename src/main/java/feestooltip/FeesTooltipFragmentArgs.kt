/*
 * Reads the fees tooltip's pricing out of a navigation bundle, so the tooltip gets the booking's
 * pricing as a typed argument.
 */
package feestooltip

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing

/** The fees tooltip's argument: the booking's pricing. */
data class FeesTooltipFragmentArgs(val pricing: DomainBookingPricing) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeesTooltipFragmentArgs {
            // The bundle's class loader is set first so that the parcelled pricing can be read
            // back.
            bundle.classLoader = DomainBookingPricing::class.java.classLoader
            // A bundle without "pricing" makes this throw rather than build args with no pricing.
            return FeesTooltipFragmentArgs(
                @Suppress("DEPRECATION") bundle.getParcelable<DomainBookingPricing>("pricing")
                    ?: throw IllegalArgumentException("Required argument \"pricing\" is missing")
            )
        }
    }
}
