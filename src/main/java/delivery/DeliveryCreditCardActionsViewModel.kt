package delivery

/** The delivery's card-actions sheet's view model: the payment-method list's own, as in the booking sheet's. */
typealias DeliveryCreditCardActionsViewModel = app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents
