/*
 * Declares a view model that adds no behaviour and only forwards its dependencies to
 * BaseFavouritesViewModel.
 */
package app.favourites.injection

import android.app.Application
import app.dialog2.FavouriteUseCase
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import favourites.BaseFavouritesViewModel

/**
 * Dagger supplies application and favouriteUseCase; onNavigateToAddAction comes from the caller
 * through the assisted factory.
 */
class FavouriteActionsViewModel @AssistedInject constructor(
    application: Application,
    favouriteUseCase: FavouriteUseCase,
    @Assisted
    onNavigateToAddAction: (DomainFavouriteType) -> Unit
) : BaseFavouritesViewModel(
    application = application,
    favouriteUseCase = favouriteUseCase,
    onNavigateToAddAction = onNavigateToAddAction
)
