package uicomponents

import androidx.lifecycle.Observer
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment
import common.Resource
import search.AddressSearchResult

/** The favourites changed while the delivery's pickup search is open: it reads its suggestions again. */
class PickupResultObserver(private val fragment: SearchDeliveryPickupAddressFragment, private val kind: Int) :
    Observer<Resource<AddressSearchResult>> {
    override fun onChanged(value: Resource<AddressSearchResult>) {
        if (value.content != null) fragment.viewModel.onStopped()
    }
}
