/*
 * Adds nothing of its own and passes the application, favourite use case and optional load
 * callback straight to FlowActivityViewModelBase.
 */
package app.ui.booking

import android.app.Application
import app.favourite.FavouriteUseCase
import app.dialog2.FlowActivityViewModelBase

class BookingNotesViewModel(application: Application, favouriteUseCase: FavouriteUseCase, onLoaded: (suspend (favourites.FavouriteAddressState?) -> Unit)?) : FlowActivityViewModelBase(application, favouriteUseCase, onLoaded)
