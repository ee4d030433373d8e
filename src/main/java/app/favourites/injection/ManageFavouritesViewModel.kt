package app.favourites.injection

import android.app.Application
import app.api.LocalizedApiClient
import app.common.Callback
import app.coroutines.CoroutineDispatchers
import favourites.address.FavouriteAddressEditViewModel
import app.favourites.usecase.FavouriteUseCase
import com.belronex.core.domain.model.address.DomainAddress
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ManageFavouritesViewModel @AssistedInject constructor(
    application: Application,
    favouriteUseCase: FavouriteUseCase,
    dispatchers: CoroutineDispatchers,
    api: LocalizedApiClient,
    shortcutsManager: Callback,
    rsrcHelper: analytics.TrackAnalyticsEventUseCase,
    @Assisted
    navigateToConfirm: (DomainAddress) -> Unit
) : FavouriteAddressEditViewModel(
    application = application,
    favouriteUseCase = favouriteUseCase,
    dispatchers = dispatchers,
    api = api,
    shortcutsManager = shortcutsManager,
    rsrcHelper = rsrcHelper,
    navigateToConfirm = navigateToConfirm
)
