package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect

import prebookingdate.OfferDateBottomSheetBase
import app.prebooking.datetime.PrebookingDateViewModel

class OfferDateBottomSheetFragment :
    OfferDateBottomSheetBase<PrebookingDateViewModel>(PrebookingDateViewModel::class.java)
