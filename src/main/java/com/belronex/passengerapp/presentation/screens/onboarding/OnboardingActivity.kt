/*
 * Inflates the data-bound base_constraint_slot layout without a parent and makes the activity its
 * lifecycle owner, so bound LiveData updates the views. It shows that root, then asks the view
 * model to load the screen.
 */
package com.belronex.passengerapp.presentation.screens.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.R
import app.databinding.BaseConstraintSlotBinding
import app.ui.booking.BaseOnboardingActivity
import app.ui.booking.BookingNotesViewModel

class OnboardingActivity : BaseOnboardingActivity<BookingNotesViewModel>() {

    private lateinit var binding: BaseConstraintSlotBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.base_constraint_slot, null, false
        )
        binding.lifecycleOwner = this
        setContentView(binding.root)

        viewModel.loadScreen()
    }
}
