/*
 * Suspending contract that loads an offer of type T as a Result.
 */
package app.booking.offerfetch

interface OfferFetcher<T> {
    suspend fun fetchOffer(ignoreCached: Boolean): app.result2.Result<T>
}
