/*
 * Inflates a data-binding layout, binds it to the view model and this activity's lifecycle, and
 * then starts the view model. Because this happens in onCreate, it repeats whenever the activity
 * is recreated.
 */
package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.os.Bundle
import app.databinding.BaseFragmentViewBinding
import questions.BaseActivity
import questions.QuestionsFlowViewModel

class QuestionsFlowActivity : BaseActivity<QuestionsFlowViewModel>() {

    lateinit var binding: BaseFragmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BaseFragmentViewBinding.inflate(layoutInflater, null, false)
        // A lifecycle owner lets the binding observe LiveData from the view model.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        setContentView(binding.root)

        viewModel.onInitialize()
    }
}
