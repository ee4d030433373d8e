/*
 * Builds its UI in Compose rather than from a layout: onCreateView lets the base class run, tells
 * the view model it has started, and returns a ComposeView that draws FenvoLiaScreen from that
 * same view model.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.fenvolia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import fenvolia.RefreshViewModel
import fenvolia.FenvoLiaFragmentBase
import fenvolia.FenvoLiaScreen

/**
 * Fragment screen for enabling users to update their communication language.
 */
class FenvoLiaFragment : FenvoLiaFragmentBase<RefreshViewModel>(RefreshViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is dropped; the ComposeView below is what gets shown.
        super.onCreateView(inflater, container, savedInstanceState)
        getViewModel().onStarted()
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                FenvoLiaScreen(getViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onStopped()
    }
}
