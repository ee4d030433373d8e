/*
 * Compose-backed screen: after the base onCreateView runs, the view model is started and a new
 * ComposeView is returned whose content renders EmailScreen against it.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import useremail.EmailScreen
import useremail.EmailViewModel
import useremail.GenericFragmentBase

/**
 * Fragment screen for enabling users to change their emails.
 */
class EmailFragment : GenericFragmentBase<EmailViewModel>(EmailViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Called before the ComposeView exists, so the view model has started by the time the
        // screen first composes.
        getViewModel().onStarted()
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                EmailScreen(getViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onStopped()
    }
}
