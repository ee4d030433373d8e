package app.screens.cardactions

/** The delivery's card-actions arguments: the card, as the delivery order's payment-method list passes it. */
typealias DeliveryCreditCardActionsArgs = app.payments.creditcard.CreditCardActionsBottomSheetFragmentArgs
