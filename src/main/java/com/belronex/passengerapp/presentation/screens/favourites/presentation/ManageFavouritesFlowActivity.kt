/*
 * Hosts the manage-favourites flow. It follows the same start-up order as the add flow but
 * inflates the fragment_base layout. First it stops the window from adjusting for the keyboard,
 * then it inflates and binds the layout to the flow's ManageFavouriteActionsViewModel. After
 * setting the content view, it loads the first screen.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.BaseFragmentBinding
import app.favourites.injection.ManageFavouriteActionsViewModel
import com.belronex.passengerapp.R
import favourites.ManagedFavouritesFlowActivity

class ManageFavouritesFlowActivity : ManagedFavouritesFlowActivity<ManageFavouriteActionsViewModel>() {
    override lateinit var binding: BaseFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ADJUST_NOTHING leaves the window size unchanged when the keyboard opens, so the keyboard
        // can cover content.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_base, null, false)
        binding.root.fitsSystemWindows = true // edge-to-edge (targetSdk 35): the screens keep clear of the status and navigation bars
        // Without a lifecycle owner, LiveData in the layout's binding expressions would not
        // refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // Loading starts only after the bound layout is the content view.
        viewModel.loadScreen()
    }
}
