package controllers

import favourites.FavouriteAddressState

/** Takes the event a booking's date selector is shown for (HistoryCoordinatorImpl.showDateSelector): only the member it calls. */
interface BookingPricingController {
    fun select(params: FavouriteAddressState.DateSelectorEvent)
}
