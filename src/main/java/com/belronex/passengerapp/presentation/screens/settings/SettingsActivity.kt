/*
 * Inflates a frame layout binding, attaches the view model and this activity's lifecycle, and then
 * starts the view model. All of this is repeated on every onCreate, including after recreation.
 */
package com.belronex.passengerapp.presentation.screens.settings

import android.os.Bundle
import app.databinding.BaseFrameViewBinding
import settings.BaseActivity
import settings.SettingsViewModel

class SettingsActivity : BaseActivity<SettingsViewModel>() {

    lateinit var binding: BaseFrameViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BaseFrameViewBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        setContentView(binding.root)

        // This is called after setContentView, so the bound views exist when initialisation
        // starts.
        viewModel.onInitialize()
    }
}
