/*
 * Models one offer row in a selectable list and builds its accessibility description from the
 * fields shown in the row.
 */
package app.offers

import android.content.Context
import app.R
import app.dialog2.PropertyModel

data class OfferCellModel(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
    val fallbackIcon: Int? = null,
    val seats: String = "",
    val fare: String? = "",
    val discountedFare: String? = null,
    val costContentDescriptor: String = "",
    val eta: String = "",
    val fareType: String? = null,
    val coupon: PropertyModel<String>? = PropertyModel(),
    val isAccessible: Boolean = false,
    override val isSelected: Boolean = false,
    val onOfferItemSelected: ((String) -> Unit)? = null,
    val isBookingFeeApplied: Boolean = false
): Selectable {
    // Content description generation logic.
    fun buildDescription(context: Context): String = buildString {
        // Each part is prefixed with a comma and appended in a fixed order, so the result starts
        // with a comma whenever any part is present; for example, name "Taxi" and eta "5 min" give
        // ",Taxi,5 min", and no parts give "".
        if (name.isNotEmpty()) append(",$name")
        if (seats.isNotEmpty()) append(",$seats")
        if (isAccessible) append(",${context.getString(R.string.accessibleRide)}")
        if (eta.isNotEmpty()) append(",$eta")
        if (costContentDescriptor.isNotEmpty()) append(",$costContentDescriptor")
        // The coupon text is added only when canShowProperty is true.
        if (coupon?.canShowProperty == true) append(",${coupon.property}")
    }
}
