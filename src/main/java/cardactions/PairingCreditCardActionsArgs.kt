package cardactions

/** The pairing's card-actions arguments: the card, as the pairing's payment-method list passes it. */
typealias PairingCreditCardActionsArgs = app.payments.creditcard.CreditCardActionsBottomSheetFragmentArgs
