/*
 * Inflates a data-bound layout with no parent, ties it to this activity's lifecycle, sets it as
 * content and only then starts the view model. Activity results that arrive here are passed down
 * one level, to the first child of the fragment found under the given id, so a nested fragment can
 * handle them.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import app.databinding.LinearContainerBindingBase
import app.payments.ManagePaymentMethodsFlowViewModel as AddCardFlowViewModel
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.payments.ViewModelBaseActivity as ViewModelActivity

/**
 * Activity hosting the add-card flow.
 */
class AddCardFlowActivity : ViewModelActivity<AddCardFlowViewModel>() {

    /**
     * Forwards activity results to the first child fragment of the hosted fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(2131296330)?.let {
            // getOrNull(0) makes an empty child list a no-op, and only the first child is
            // notified.
            it.childFragmentManager?.fragments?.getOrNull(0)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.inflate<LinearContainerBindingBase>(layoutInflater, 2131492892, null, false)
        dataBinding.setLifecycleOwner(this)
        getViewModel()
        setContentView(dataBinding.root)
        getViewModel().start()
    }
}
