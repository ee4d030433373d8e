/*
 * Shows the prebooking confirmation screen from ConfirmationFragmentBase with a top padding. It
 * pairs its own PrebookingConfirmationViewModel with a BookingViewModel shared with the hosting
 * activity. Once the view is set up, the screen's view model is started. Each time the base
 * reports a component update, the shared booking sheet is reset.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import app.di.ViewModelFactory
import app.booking.prebooking.ConfirmationFragmentBase
import app.booking.prebooking.PrebookingConfirmationViewModel
import app.theme.Dimens

class EditPrebookingConfirmationFragment :
    ConfirmationFragmentBase<PrebookingConfirmationViewModel>(
        PrebookingConfirmationViewModel::class.java
    ) {

    /**
     * This must be assigned before vm is first read, because the activityViewModels delegate only
     * uses it on first access. Reading it while unset throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<BookingViewModel>

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun createModifier(): Modifier =
        Modifier.padding(top = Dimens.topPadding)

    // Shared with the hosting activity.
    private val vm: BookingViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStarted()
    }

    override fun onComponentUpdated() {
        vm.resetBookingSheet()
    }
}
