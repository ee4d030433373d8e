package com.belronex.passengerapp.presentation.screens.profile.presentation

import app.databinding.BaseLinearFragmentBinding
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import ge.ActivityBase
import ge.ProfileViewModel

/**
 * Activity hosting the profile screens.
 */
class ProfileActivity : ActivityBase<ProfileViewModel>() {

    lateinit var binding: BaseLinearFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.inflate<BaseLinearFragmentBinding>(getLayoutInflater(), 2131492900, null, false)
        binding.setLifecycleOwner(this)
        getViewModel()
        setContentView(binding.root)
        getViewModel().start()
    }
}
