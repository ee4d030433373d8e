/*
 * A mutable holder of the offer fare, the discounted fare and the ETA, each null until set.
 */
package app.offerscreen

import fares.Fare

internal data class DomainOfferProps(
	var domainFare: Fare? = null,
	var domainDiscountedFare: Fare? = null,
	var eta: String? = null
)
