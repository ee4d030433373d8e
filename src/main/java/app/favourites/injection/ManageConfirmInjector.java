/*
 * Inject entry that ManageConfirmFragmentBase calls on its component for the confirmation
 * fragment.
 */
package app.favourites.injection;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowRendaTixFragment;

public interface ManageConfirmInjector {
    void inject(ManageFavouritesFlowRendaTixFragment manageFavouritesFlowRendaTixFragment);
}
