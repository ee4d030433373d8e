/*
 * Component contract the fragment base casts to for injecting
 * BookingPlayStoreRatingDialogFragment.
 */
package app.rating2;

import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment;

public interface BookingPlayStoreRatingInjector {
    void injectBookingPlayStoreRatingDialogFragment(BookingPlayStoreRatingDialogFragment fragment);
}
