/*
 * Specialises EditDateFragmentBase to BannerViewModel by handing that view model's class to the
 * base constructor.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.booking.prebooking.BannerViewModel
import app.booking.prebooking.EditDateFragmentBase

class EditPrebookingConfirmationDateFragment :
    EditDateFragmentBase<BannerViewModel>(BannerViewModel::class.java)
