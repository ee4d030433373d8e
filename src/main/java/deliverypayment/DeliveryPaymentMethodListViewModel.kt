package deliverypayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The delivery's payment-method sheet, shared with the booking screen: a payment method chosen there closes the sheet. */
class DeliveryPaymentMethodListViewModel : ViewModel() {
    val paymentMethods = MutableLiveData<PaymentMethodChosen>()
}

/** A payment method chosen on the delivery's sheet. */
class PaymentMethodChosen {
    fun onSelect(action: () -> Unit) = action()
}
