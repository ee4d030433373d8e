/*
 * Shared base for favourites view models: it hands the use case to FlowActivityViewModelBase with
 * null as the third argument, keeps a callback taking a favourite type, and exposes one favourite
 * as LiveData.
 */
package favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.FlowActivityViewModelBase
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.dialog2.FavouriteUseCase
import com.belronex.core.domain.model.favourites.DomainFavouriteType

abstract class BaseFavouritesViewModel(application: Application,
                                       favouriteUseCase: FavouriteUseCase,
                                       val onNavigateToAddAction: (DomainFavouriteType) -> Unit
) : FlowActivityViewModelBase(application, favouriteUseCase, null) {

    /**
     * Holds a single DomainFavourite, not a collection; its value stays null until set.
     */
    val favourites = MutableLiveData<DomainFavourite>()

}
