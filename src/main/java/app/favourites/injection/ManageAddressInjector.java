/*
 * Component entry point that ManageAddressFragmentBase casts to in order to inject the manage-flow
 * address fragment.
 */
package app.favourites.injection;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment;

public interface ManageAddressInjector {
    void inject(ManageFavouritesFlowAddFavouriteAddressFragment manageFavouritesFlowAddFavouriteAddressFragment);
}
