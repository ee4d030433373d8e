package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import app.rating2.ElnoViaRatingFragmentBase
import rating.RideTrackingRatingViewModel

class ElnoViaRatingFragment : ElnoViaRatingFragmentBase<RideTrackingRatingViewModel>(
    RideTrackingRatingViewModel::class.java
) {
    /** In the booking sheet the rating takes the window's insets itself (its Submit clear of the navigation bar), with no status bar margin. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }
}
