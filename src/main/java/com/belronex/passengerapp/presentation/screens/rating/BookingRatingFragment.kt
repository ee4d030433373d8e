package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import rating.BookingRatingArgs
import app.rating2.BookingRatingFragmentBase
import rating.BookingRatingViewModel

class BookingRatingFragment : BookingRatingFragmentBase<BookingRatingViewModel>(BookingRatingViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bookingId = navArgs<BookingRatingArgs>().value.bookingId

        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, null) // edge-to-edge (targetSdk 35): the whole window's rating keeps clear of the status and navigation
        view.fitsSystemWindows = true // bars itself (BaseFragment's top margin took the insets, and its Submit lay partly under the navigation bar)
    }
}
