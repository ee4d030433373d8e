package app.booking.prebooking

// The prebooking payment authorization's view model holds these; it calls none of their members yet.

/** The payment methods' mapping for the authorization sheet. */
class PaymentMethodMapper

/** The card processor's SDK for a Google Pay token. */
class PaymentSdkRepository

/** The prebooking's cancellation. */
class CancelBookingRepository(private val bookingUseCase: usecase.BookingUseCase) {
    suspend fun cancelBooking(bookingId: String) = bookingUseCase.cancelBooking(bookingId)
}

/** The signed-in session. */
class SessionManager

/** The app's routes. */
class NavigationRouter

/** The app's configuration (currency). */
typealias ConfigurationRepository = configuration.CurrencyRepository

/** Reports the screen's analytics events (PaymentAuthorizationCollector). */
typealias AnalyticsTracker = analytics.TrackAnalyticsEventUseCase

typealias PriceRepository = data.PriceRepository
