package favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.FlowActivityViewModelBase
import com.belronex.core.domain.model.favourites.DomainFavourite
import usecase.FavouriteUseCase
import kotlin.jvm.functions.Function2

abstract class BaseFavouritesViewModel(application: Application,
                                       useCase: FavouriteUseCase,
                                       f: Function2
) : FlowActivityViewModelBase(application, useCase, f) {

    val favourites = MutableLiveData<DomainFavourite>()

}
