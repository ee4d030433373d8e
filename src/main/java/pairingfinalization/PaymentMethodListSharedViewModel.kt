package pairingfinalization

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** The pairing finalization's payment-method sheet, shared with the hosting activity: [dismiss] closes the sheet. */
class PaymentMethodListSharedViewModel : ViewModel() {
    /** Once: a sheet opened again isn't closed by the earlier sheet's dismissal. */
    val dismiss = object : MutableLiveData<Unit>() {
        private var pending = false
        override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) =
            super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
        override fun setValue(value: Unit?) { pending = true; super.setValue(value) }
    }
}
