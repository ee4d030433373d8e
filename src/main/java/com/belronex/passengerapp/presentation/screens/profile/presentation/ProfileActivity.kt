/*
 * Inflates its data-bound layout, makes the activity its lifecycle owner, shows it and then starts
 * the view model, keeping the binding in a field.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation

import app.databinding.BaseLinearFragmentBinding
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.profile.ActivityBase
import app.profile.ProfileViewModel

/**
 * Activity hosting the profile screens.
 */
class ProfileActivity : ActivityBase<ProfileViewModel>() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseLinearFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.inflate<BaseLinearFragmentBinding>(getLayoutInflater(), 2131492900, null, false)
        binding.setLifecycleOwner(this)
        viewModel
        setContentView(binding.root)
        viewModel.start()
    }
}
