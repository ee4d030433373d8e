/*
 * Turns a booking's pricing into fee notices, one for each fee kind that is set, with texts taken
 * from string resources. The factory can be built from an Application or an ActivityTracker, and
 * buildFeeMessages gets an Application from whichever one it holds before it reads any string.
 */
package booking.fee

import android.app.Application
import app.lifecycle.tracking.ActivityTracker
import com.belronex.core.domain.model.booking.DomainBookingPricing

class FeeMessageFactory {

    constructor(application: Application) {
        context = application
    }

    constructor(contextProvider: ActivityTracker) {
        context = contextProvider
    }

    /**
     * Typed Any so that both constructors can store their different argument in it.
     */
    private val context: Any

    /**
     * Notices come in a fixed order: booking, additional, no-show, then cancellation. For example,
     * pricing with only noShowFee and cancellationFees set gives two notices, and pricing with
     * none of the four set gives an empty list.
     */
    fun buildFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage> {
        val result = arrayListOf<FeeMessage>()
        // Uses the tracker's application when the stored value is an ActivityTracker; otherwise it
        // casts the stored value to Application.
        val context = (this.context as? ActivityTracker)?.getApplication() ?: this.context as Application

        // Add booking fees message
        if (pricing.bookingFees != null) {
            // The fees text is put into the description's format argument.
            val feesText = context.getString(R.string.fees)
            result.add(FeeMessage(
                context.getString(R.string.your_booking_fees),
                context.getString(R.string.booking_fees_description, feesText)
            ))
        }

        // Add additional fees message
        if (pricing.additionalFees != null) {
            result.add(FeeMessage(
                context.getString(R.string.additional_fees),
                context.getString(R.string.additional_fees_description)
            ))

        }

        // Add no show fees message
        if (pricing.noShowFee != null) {
            result.add(FeeMessage(
                context.getString(R.string.no_show_fee),
                context.getString(R.string.no_show_fee_description)
            ))
        }

        // Add cancellation fees message
        if (pricing.cancellationFees != null) {
            result.add(FeeMessage(
                context.getString(R.string.cancellation_fee),
                context.getString(R.string.cancellation_fee_description)
            ))
        }

        return result
    }
}
