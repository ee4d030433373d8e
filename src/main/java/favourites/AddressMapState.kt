package favourites

import android.app.Application
import app.dialog2.BaseViewModel
import common.Resource
import androidx.lifecycle.MutableLiveData
import search.AddressSearchResult

/** The favourite places' actions on the booking screen: [favouritesLiveData] tells that the favourites changed. */
class AddressMapState(application: Application) : BaseViewModel(application) {
    val favouritesLiveData = MutableLiveData<Resource<AddressSearchResult>>()

    /** Called when the pickup sheet's lists change; the actions keep no list of their own to read again. */
    fun refresh() {}
}
