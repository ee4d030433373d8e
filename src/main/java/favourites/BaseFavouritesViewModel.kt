package favourites

import android.app.Application
import androidx.lifecycle.Q_2
import app.dialog2.FlowActivityViewModelBase
import com.belronex.core.domain.model.favourites.DomainFavourite
import usecase.FavouriteUseCase
import core.Function2

abstract class BaseFavouritesViewModel(application: Application,
                                       useCase: FavouriteUseCase,
                                       f: Function2
) : FlowActivityViewModelBase(application, useCase, f) {

    val favourites = Q_2<DomainFavourite>()

}
