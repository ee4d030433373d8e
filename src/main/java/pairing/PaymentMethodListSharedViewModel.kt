package pairing

/** The pairing's card-actions sheet's view model, shared in its activity: the payment-method list's own, as in the booking sheet's. */
typealias PaymentMethodListSharedViewModel = app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents
