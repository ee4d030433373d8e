package app.favourites.injection

import android.app.Application
import app.common.Callback
import app.favourites.add.AddFavouriteUseCase
import app.validation.InputValidator
import rendatix.RendaTixViewModel
import dagger.assisted.AssistedInject

class AddFavouriteConfirmViewModel @AssistedInject constructor(
    application: Application,
    addFavouriteUseCase: AddFavouriteUseCase,
    shortcutsManager: Callback,
    callback: Callback,
    rsrcHelper: analytics.TrackAnalyticsEventUseCase,
    inputValidator: InputValidator
) : RendaTixViewModel(
    application = application,
    addFavouriteUseCase = addFavouriteUseCase,
    shortcutsManager = shortcutsManager,
    callback = callback,
    rsrcHelper = rsrcHelper,
    inputValidator = inputValidator
)
