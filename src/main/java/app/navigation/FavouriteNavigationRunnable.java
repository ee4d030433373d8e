/*
 * Opens the favourite-actions screen for one saved favourite. The captured DomainFavourite is
 * wrapped in BookingFavouriteActionsArgs, and that object is the sole argument to navigate, so the
 * target and its arguments both come from it.
 */
package app.navigation;

import app.di.BookingFavouriteActionsArgs;
import com.belronex.core.domain.model.favourites.DomainFavourite;

public final class FavouriteNavigationRunnable implements Runnable {
    public final DomainFavourite favourite;
    public final PlaceBookingCoordinator owner;

    public FavouriteNavigationRunnable(DomainFavourite domainFavourite, PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.favourite = domainFavourite;
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainFavourite favourite = this.favourite;
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        // The args object is built before the lookup, so it is created even when the coordinator
        // has no NavController and nothing is navigated.
        BookingFavouriteActionsArgs storedData = new BookingFavouriteActionsArgs(favourite);
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            navController.navigate(storedData);
        }
    }
}
