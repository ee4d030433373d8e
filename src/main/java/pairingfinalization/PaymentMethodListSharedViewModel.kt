package pairingfinalization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The pairing finalization's payment-method sheet, shared with the hosting activity: [dismiss] closes the sheet. */
class PaymentMethodListSharedViewModel : ViewModel() {
    val dismiss = MutableLiveData<Unit>()
}
