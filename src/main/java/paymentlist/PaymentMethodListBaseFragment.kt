package paymentlist

import app.booking.paymentmethodlist.HiltOfferBottomSheetFragment
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel

/** The base of the booking's payment-method sheet: a Hilt-style bottom sheet, injected by the composition root. */
abstract class PaymentMethodListBaseFragment<T : PaymentMethodListBaseViewModel>(viewModelClass: Class<T>) :
    HiltOfferBottomSheetFragment<T>(viewModelClass)
