/*
 * Shows its screen through Compose: the base onCreateView is called for its side effects,
 * onStarted is sent to the view model, and the returned ComposeView hosts EditNamesScreen backed
 * by that view model.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.favourite.editnames.EditNamesFragmentBase
import app.favourite.editnames.EditNamesScreen
import app.favourite.editnames.EditNamesViewModel

/**
 * Fragment screen for enabling users to update their names.
 */
class EditNamesFragment : EditNamesFragmentBase<EditNamesViewModel>(EditNamesViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        getViewModel().onStarted()
        val context = requireContext()
        // A new ComposeView is built on each onCreateView call, so a recreated view starts a fresh
        // composition.
        return ComposeView(context).apply {
            setContent {
                EditNamesScreen(getViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onStopped()
    }
}
