/*
 * Hosts the manage-coupons flow by inflating a single-frame data-binding layout, binding it to the
 * coupons flow view model and starting to load coupons after the content view is set.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation

import activities.BaseActivity
import activities.CouponsFlowViewModel
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.R
import app.databinding.BaseSingleFrameBinding

class ManageCouponsFlowActivity : BaseActivity<CouponsFlowViewModel>() {

    lateinit var binding: BaseSingleFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.base_single_frame, null, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not be observed and
        // the bound views would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        viewModel.loadCoupons()
    }
}
