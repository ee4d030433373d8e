/*
 * Sets up the same way as the add-card activity: a binding is inflated with no parent, given this
 * activity as lifecycle owner and set as content, and the view model is started last.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import app.databinding.BaseLinearSlotBinding
import app.payments.ManagePaymentMethodsFlowViewModel
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.payments.ViewModelBaseActivity

/**
 * Activity hosting the manage-payment-methods flow.
 */
class ManagePaymentMethodsFlowActivity : ViewModelBaseActivity<ManagePaymentMethodsFlowViewModel>() {

    /**
     * Forwards activity results to the first child fragment of the hosted fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is forwarded when no fragment is found under this id or when it has no children.
        supportFragmentManager.findFragmentById(2131296353)?.let {
            it.childFragmentManager?.fragments?.getOrNull(0)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.inflate<BaseLinearSlotBinding>(layoutInflater, 2131492898, null, false)
        // This is needed so that LiveData used in the layout's binding expressions updates the
        // views.
        dataBinding.setLifecycleOwner(this)
        getViewModel()
        setContentView(dataBinding.root)
        getViewModel().start()
    }
}
