/*
 * Component contract the fragment base casts to when injecting ElnoViaRatingFragment.
 */
package app.rating2;

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

public interface ElnoViaRatingInjector {
    void injectElnoViaRatingFragment(ElnoViaRatingFragment fragment);
}
