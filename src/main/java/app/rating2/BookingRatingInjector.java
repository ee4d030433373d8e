/*
 * Component contract the fragment base casts to when injecting BookingRatingFragment.
 */
package app.rating2;

import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;

public interface BookingRatingInjector {
    void injectBookingRatingFragment(BookingRatingFragment fragment);
}
