/*
 * Hosts the history screens in a data-bound frame layout and passes activity results down to the
 * innermost fragment. onCreate inflates base_frame_slot, gives the binding this activity, sets its
 * root as content and then asks the view model to initialise its view state.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.BaseFrameSlotBinding
import app.history.HistoryBaseActivity
import app.history.HistoryViewModel
import com.belronex.passengerapp.R

class HistoryActivity : HistoryBaseActivity<HistoryViewModel>() {
    lateinit var binding: BaseFrameSlotBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results go to the last fragment in the child manager of the fragment held in
        // containerFrameLayout. If there is no such fragment or it has no children, the safe calls
        // end the chain and nothing is forwarded.
        supportFragmentManager.findFragmentById(R.id.containerFrameLayout)
            ?.childFragmentManager?.fragments?.lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.base_frame_slot,
            null,
            false
        )
        binding.activity = this
        setContentView(binding.root)
        viewModel.initialiseViewState()
    }
}
