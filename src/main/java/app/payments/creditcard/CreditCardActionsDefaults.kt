/*
 * Empty object used only as the payload type of the view model's events.
 */
package app.payments.creditcard

object CreditCardActionsDefaults
