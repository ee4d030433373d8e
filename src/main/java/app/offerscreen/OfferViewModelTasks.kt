package app.offerscreen

import app.coupon.model.discountOff
import app.offer.model.OfferItem
import app.offer.price.OfferPrice
import app.offer.price.PricingMode
import kotlinx.coroutines.CoroutineScope

/** On start: the currency that the offers' prices are shown in, and the booking's pickup date on the book button. */
class OfferScreenInitTask(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GetCurrencyCodeCoroutine(viewModel).run()
        FetchDateCoroutine(viewModel).run()
    }
}

/** The chosen offer saved on the current booking, with its ETA. */
class OfferSelectionTask(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.selectedOfferState == null) return
        SaveCurrentOfferCoroutine(viewModel)()
        UpdateEtaCoroutine(viewModel)()
    }
}

/** The offer saved: the options (coupon, notes) shown again for it. */
class OfferSelectionCompletionHandler(private val viewModel: OfferViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) viewModel.onCouponSelected()
    }
}

/**
 * An offer's price: its fare for the booking's route, as the server priced it; with the booking's coupon, that fare less the
 * coupon's discount (as the server takes it off the booking), the fare kept as the price before the coupon.
 */
class FetchOfferPriceTask(private val viewModel: OfferViewModel, private val offer: OfferItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the offer with this id among those loaded now: a state kept from earlier offers (another route) has their fare
        val fare = viewModel.offers?.groups.orEmpty().flatMap { it.items }.firstOrNull { it.id == offer.id }?.fare ?: offer.fare
        val original = OfferPrice(PricingMode.FARE, fare = fare)
        val price = viewModel.fetchCurrentCoupon()?.let { OfferPrice(PricingMode.DISCOUNTED, fare = fare, discountedFare = fare - it.discountOff(fare)) }
        for (state in listOfNotNull(viewModel.selectedOfferStates[offer], viewModel.groupOfferStates[offer])) {
            state.price = price ?: original
            state.originalPrice = original.takeIf { price != null }
        }
        UpdateOffersUiContinuation(viewModel)() // the list shown again with it (the first commit's step)
    }
}

// The payment methods (a deletion reaches onPaymentMethodSelected through the root's PaymentMethodUpdater) and the offers'
// prices change only through this screen's own calls here (the repositories give no change streams): their observers have nothing to follow.
class PaymentMethodsObserver(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The booking as the offers open: its pickup date on the book button (none: now), not a date left from a booking before. */
class BookingStateObserver(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchDateCoroutine(viewModel).run()
}

class OfferPricesObserver(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
