package payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The payment-method events shared by the screens of one activity (the list observes them). */
class PaymentMethodsViewModel : ViewModel() {
    val paymentMethodEvent = MutableLiveData<Any>()
}
