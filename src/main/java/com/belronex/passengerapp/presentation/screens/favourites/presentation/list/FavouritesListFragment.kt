/*
 * Hosts the favourites list in a Compose screen. The list is reloaded on every resume, and the
 * status bar is set to white while the fragment is started.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.dialog2.BaseActivity
import com.belronex.passengerapp.R
import favouritesui.FavouriteListScreen
import app.favourites.ui.HiltFavouritesListFragment

class FavouritesListFragment :
    HiltFavouritesListFragment<FavouritesListViewModel>(FavouritesListViewModel::class.java) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view returned by super is discarded, and this ComposeView holds the whole screen.
        return ComposeView(requireContext()).apply {
            setContent {
                FavouriteListScreen(viewModel)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        val activity = this.activity

        if (activity != null) {
            activity.window?.statusBarColor = ContextCompat.getColor(activity, R.color.whiteColor)
        }
    }

    /**
     * Calls computeTheme on the host before super.onStop; the cast throws if the host is not a
     * BaseActivity.
     */
    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()

        super.onStop()
    }
}
