/*
 * Declares a view model that has no behaviour of its own and forwards its injected dependencies to
 * FavouriteAddressEditViewModel.
 */
package app.favourites.injection

import android.app.Application
import app.api.LocalizedApiClient
import autocomplete.AddressAutoCompleteHelper
import favourites.address.FavouriteAddressEditViewModel
import app.dialog2.FavouriteUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Dagger provides everything except navigateToConfirm, which is given through the assisted
 * factory. shortcutsManager is passed as clearCallback, rsrcHelper as eventDispatcher and
 * favouriteUseCase as favouritesRepository.
 */
class ManageFavouritesViewModel @AssistedInject constructor(
    application: Application,
    favouriteUseCase: FavouriteUseCase,
    dispatchers: AddressAutoCompleteHelper,
    api: LocalizedApiClient,
    shortcutsManager: () -> Unit,
    rsrcHelper: analytics.TrackAnalyticsEventUseCase,
    @Assisted
    navigateToConfirm: (DomainFavouriteType, DomainAddress) -> Unit
) : FavouriteAddressEditViewModel(
    application = application,
    favouritesRepository = favouriteUseCase,
    dispatchers = dispatchers,
    api = api,
    clearCallback = shortcutsManager,
    eventDispatcher = rsrcHelper,
    favouriteListener = navigateToConfirm
)
