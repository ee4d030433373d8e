package addressui

import favourites.address.BaseFavouriteAddressFragment
import favourites.address.FavouriteAddressBaseViewModel
import shared.SharedViewModel

/** A favourite's address step that reads its arguments and shares its activity's view model (EditFavouriteAddressFragment). */
abstract class FavouriteAddressBaseFragment<T : FavouriteAddressBaseViewModel>(
    viewModelClass: Class<T>
) : BaseFavouriteAddressFragment<T>(viewModelClass) {

    abstract fun loadFromArguments()

    abstract fun provideSharedViewModel(): SharedViewModel

    override fun initArguments() = loadFromArguments()
}
