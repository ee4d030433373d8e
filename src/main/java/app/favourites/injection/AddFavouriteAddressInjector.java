/*
 * Component entry point that AddFavouriteAddressFragmentBase casts to in order to inject the
 * concrete address fragment.
 */
package app.favourites.injection;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment;

public interface AddFavouriteAddressInjector {
    void inject(AddFavouriteFlowAddFavouriteAddressFragment addFavouriteFlowAddFavouriteAddressFragment);
}
