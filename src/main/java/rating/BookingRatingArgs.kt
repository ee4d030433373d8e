package rating

import android.os.Bundle
import androidx.navigation.NavArgs

/** The rating screen's argument: the finished booking to rate. */
data class BookingRatingArgs(val bookingId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BookingRatingArgs(bundle.getString("bookingId").orEmpty())
    }
}
