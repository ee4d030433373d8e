/*
 * Binds the rating dialog base class to its view model class, and all behaviour is inherited from
 * that base.
 */
package com.belronex.passengerapp.presentation.screens.rating

import app.rating2.BookingPlayStoreRatingFragmentBase
import rating.BookingPlayStoreRatingViewModel

class BookingPlayStoreRatingDialogFragment : BookingPlayStoreRatingFragmentBase<BookingPlayStoreRatingViewModel>(
    BookingPlayStoreRatingViewModel::class.java
)
