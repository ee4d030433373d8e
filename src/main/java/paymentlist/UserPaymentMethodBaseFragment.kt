package paymentlist

import app.booking.paymentmethodlist.HiltUserPaymentMethodListFragment
import app.dialog2.BaseViewModel

/** The base of the user's payment-method list: a Hilt-style screen fragment, injected by the composition root. */
abstract class UserPaymentMethodBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    HiltUserPaymentMethodListFragment<T>(viewModelClass)
