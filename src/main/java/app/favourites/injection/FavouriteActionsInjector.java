/*
 * Inject entry that FavouriteActionsFragmentBase calls on its component for the bottom-sheet
 * fragment.
 */
package app.favourites.injection;

import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment;

public interface FavouriteActionsInjector {
    void inject(FavouriteActionsBottomSheetFragment favouriteActionsBottomSheetFragment);
}
