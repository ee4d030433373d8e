package app.screens.cardactions

/** The booking sheet's card-actions arguments: the card, as the user's list passes it. */
typealias OfferCreditCardActionsArgs = app.payments.creditcard.CreditCardActionsBottomSheetFragmentArgs
