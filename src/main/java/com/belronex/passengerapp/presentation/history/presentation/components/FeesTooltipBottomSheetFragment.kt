/*
 * Passes the pricing navigation argument to the view model once the view exists, so the fees
 * tooltip content is loaded from it.
 */
package com.belronex.passengerapp.presentation.history.presentation.components

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import feestooltip.FeesTooltipFragmentArgs
import feestooltip.FeesTooltipViewModel
import app.injection.HiltFeesTooltipFragment

class FeesTooltipBottomSheetFragment: HiltFeesTooltipFragment<FeesTooltipViewModel>(FeesTooltipViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The delegate is lazy, so the arguments are read only when pricing is first accessed
        // below.
        val args by navArgs<FeesTooltipFragmentArgs>()

        viewModel.loadFeesTooltip(args.pricing)
    }
}
