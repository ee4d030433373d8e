/*
 * Inject entry that AddFavouriteConfirmFragmentBase calls on its component for the confirmation
 * fragment.
 */
package app.favourites.injection;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowRendaTixFragment;

public interface AddFavouriteConfirmInjector {
    void inject(AddFavouriteFlowRendaTixFragment addFavouriteFlowRendaTixFragment);
}
