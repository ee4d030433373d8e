package app.tooltip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.BaseViewModel
import booking.fee.FeeMessage

/** A tooltip sheet's view model: the sections it explains, each a title and a text. */
open class TooltipViewModel(application: Application) : BaseViewModel(application) {
    val messages = MutableLiveData<List<FeeMessage>>()
}
