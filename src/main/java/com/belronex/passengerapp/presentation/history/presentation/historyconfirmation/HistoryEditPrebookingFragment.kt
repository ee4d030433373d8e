/*
 * Opens the history prebooking edit screen and tells the view model it has started once the view
 * exists.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.View
import app.prebooking2.HiltPrebookingFragment
import app.prebooking2.PrebookingHistoryViewModel

class HistoryEditPrebookingFragment : HiltPrebookingFragment<PrebookingHistoryViewModel>(PrebookingHistoryViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so whatever it prepares is in place before onStarted is
        // called.
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStarted()
    }

}
