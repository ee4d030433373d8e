/*
 * Hosts the add-favourite flow. On creation it stops the window from adjusting for the soft
 * keyboard, then inflates the frame_container layout. It binds that layout to the flow's view
 * model and sets it as the content view. Only then does it ask the view model to load the first
 * screen.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.FrameContainerBindingBase
import app.favourites.injection.FavouriteActionsViewModel
import com.belronex.passengerapp.R
import favourites.FavouritesFlowActivity

class AddFavouriteFlowActivity : FavouritesFlowActivity<FavouriteActionsViewModel>() {
    override lateinit var binding: FrameContainerBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With ADJUST_NOTHING the keyboard covers content instead of resizing or panning the
        // window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.frame_container, null, false)
        binding.root.fitsSystemWindows = true // edge-to-edge (targetSdk 35): the screens keep clear of the status and navigation bars
        // The lifecycle owner lets LiveData used in the layout's binding expressions update while
        // the activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // This runs after setContentView, so the layout is already attached when loading starts.
        viewModel.loadScreen()
    }
}
