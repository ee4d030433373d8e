/*
 * Declares the offer-date sheet as a bare HiltFragmentBase bound to PrebookingDateViewModel; all
 * behaviour is inherited.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect

import app.prebooking.datetime.HiltFragmentBase
import app.prebooking.datetime.PrebookingDateViewModel

class OfferDateBottomSheetFragment :
    HiltFragmentBase<PrebookingDateViewModel>(PrebookingDateViewModel::class.java)
