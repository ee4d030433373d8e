/*
 * Shows the history tabs in a Compose screen and selects the current tab again whenever the view
 * is created or the fragment resumes, calling onStarted before onTabSelected with currentIndex.
 * onPause clears the fetch job of the shown tab's page. onStart sets the status bar colour, and
 * onStop has the host activity recompute its theme before the base stop runs.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.dialog2.BaseActivity
import app.history.composable.HistoryScreen
import app.history.seldevik.SeldeVikBaseFragment
import seldevik.SeldeVikViewModel
import com.belronex.passengerapp.R

class HistoryListFragment : SeldeVikBaseFragment<SeldeVikViewModel>(SeldeVikViewModel::class.java) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.currentIndex.let { shown -> viewModel.onStarted(); viewModel.onTabSelected(shown) } // back on the tab it showed
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryScreen(viewModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // If tabsState holds no value, or the entry has no page, the safe calls skip the clearing.
        val tabEntry = viewModel.tabsState.value?.get(viewModel.currentIndex)
        val page = tabEntry?.page
        page?.fetchJob = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.currentIndex.let { shown -> viewModel.onStarted(); viewModel.onTabSelected(shown) }
    }

    override fun onStart() {
        super.onStart()
        // With no attached activity, the status bar colour is left unchanged.
        activity?.let {
            val color = ContextCompat.getColor(it, R.color.navigate_background_color)
            it.window?.setStatusBarColor(color)
        }
    }

    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()
        super.onStop()
    }
}
