package app.ui.booking

import android.app.Application
import app.favourite.FavouriteUseCase
import app.dialog2.BaseViewModel

class BookingNotesViewModel(application: Application, favouriteUseCase: FavouriteUseCase, onLoaded: Function2<*, *, *>) : BaseViewModel(application, favouriteUseCase, onLoaded)
