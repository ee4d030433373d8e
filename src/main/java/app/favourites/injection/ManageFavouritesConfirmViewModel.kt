/*
 * Declares a view model with no logic of its own that passes its injected dependencies on to
 * RendaTixViewModel.
 */
package app.favourites.injection

import android.app.Application
import app.favourites.add.AddFavouriteUseCase
import app.validation.InputValidator
import rendatix.RendaTixViewModel
import dagger.assisted.AssistedInject

class ManageFavouritesConfirmViewModel @AssistedInject constructor(
    application: Application,
    addFavouriteUseCase: AddFavouriteUseCase,
    shortcutsManager: () -> Unit,
    callback: () -> Unit,
    rsrcHelper: analytics.TrackAnalyticsEventUseCase,
    inputValidator: InputValidator
) : RendaTixViewModel(
    application = application,
    favouriteUseCase = addFavouriteUseCase,
    onConfirmed = shortcutsManager,
    onCancelled = callback,
    favouriteRepository = rsrcHelper,
    analytics = inputValidator
)
