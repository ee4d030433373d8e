package app.booking.offerfetch

interface OfferFetcher {
    suspend fun fetchOffer(ignoreCached: Boolean): Any?
}
