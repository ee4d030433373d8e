/*
 * Hosts the pending ride's Compose content in a plain fragment, with no view model or arguments of
 * its own.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.elnovia.pending.pendingElnoViaContent

/** The pending ride's screen (app.navigation.PendingRideCheckRunnable looks it up by name): [pendingElnoViaContent]. */
class PendingElnoViaFragment : Fragment() {
    /**
     * A new ComposeView is built each time the view is created, and its content is set before it
     * is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { pendingElnoViaContent() }
        }
}
