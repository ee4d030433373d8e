/*
 * Holds a PaymentService, exposed as a read-only property.
 */
package app.navigation

class NavigationHolder(val paymentService: PaymentService)
