/*
 * Renders UserProfileScreen inside a ComposeView returned from onCreateView; unlike the other
 * profile fragments, it sends no onStarted to the view model when the view is built. The base
 * class still handles onCreateView, onViewCreated and onResume before this class's own steps.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.userprofile.UserProfileFragmentBase
import app.userprofile.UserProfileScreen
import app.userprofile.UserProfileViewModel

/**
 * Fragment screen for enabling users to update their personal profile.
 */
class UserProfileFragment : UserProfileFragmentBase<UserProfileViewModel>(UserProfileViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // Composition runs once the ComposeView is attached to a window, not when
                // setContent is called.
                UserProfileScreen(getViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel()
    }
}
