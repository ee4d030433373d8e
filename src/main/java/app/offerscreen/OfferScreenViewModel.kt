package app.offerscreen

/** The offer screen's view model (app.di2.OfferModule provides OfferViewModel as it). */
typealias OfferScreenViewModel = OfferViewModel
