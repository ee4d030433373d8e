/*
 * Binds CaltaRixFragmentBase to PrebookingAltViewModel by passing that view model's class to the
 * base constructor.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.booking.prebooking.CaltaRixFragmentBase
import app.booking.prebooking.PrebookingAltViewModel

class EditPrebookingConfirmationCaltaRixFragment :
    CaltaRixFragmentBase<PrebookingAltViewModel>(PrebookingAltViewModel::class.java)
