package com.belronex.passengerapp.presentation.screens.rating

import app.rating2.ElnoViaRatingFragmentBase
import rating.RideTrackingRatingViewModel

class ElnoViaRatingFragment : ElnoViaRatingFragmentBase<RideTrackingRatingViewModel>(
    RideTrackingRatingViewModel::class.java
)
