package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rating.BookingRatingArgs
import app.rating2.BookingRatingFragmentBase
import rating.BookingRatingViewModel

class BookingRatingFragment : BookingRatingFragmentBase<BookingRatingViewModel>(BookingRatingViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bookingId = navArgs<BookingRatingArgs>().value.bookingId

        super.onViewCreated(view, savedInstanceState)
    }
}
