/*
 * Wraps each subclass's content view in a Compose menu screen, so the hosted Android view fills
 * the menu's content slot. setContentView first routes page error events from menuViewModel to
 * navigation, then builds the ComposeView, installs it through super and calls onStarted. Back
 * presses close an open menu before they leave the activity.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.belronex.passengerapp.navigation.navigate
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import app.menu.MenuViewModel
import app.menu.PassengerAppMenuScreen
import app.theme.PassengerAppTheme
import common.Resource
import ui.dialog.BaseDialogEvent
import kotlinx.coroutines.flow.update

@Keep
abstract class MenuBaseActivity<T : BaseViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass) {

    /**
     * Must be assigned before setContentView, onResume or a back press; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

    /**
     * While the menu is open, back only closes it and the activity stays.
     */
    override fun onBackPressed() {
        if (menuViewModel.menuState.value.isMenuOpen) {
            menuViewModel.menuState.update { it.copy(isMenuOpen = false) }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        menuViewModel.onStopped()
    }

    override fun setContentView(view: View?) {

        // The activity is the lifecycle owner, so delivery stops when it is destroyed; each call
        // to setContentView adds one more observer.
        menuViewModel.pageErrorsLive.observe(this) {
            onStateChanged(this, it)
        }

        val composeView = ComposeView(context = this)
        composeView.consumeWindowInsets = false // edge-to-edge (targetSdk 35): the menu's insets are the hosted screen's too

        composeView.setContent {
            // Enabled only while isMenuOpen is true, and re-read on every menu state change.
            androidx.activity.compose.BackHandler(menuViewModel.menuState.collectAsState().value.isMenuOpen) { onBackPressed() } // the dispatcher's back skips onBackPressed
            PassengerAppTheme(false) {
                PassengerAppMenuScreen(viewModel = menuViewModel) {
                    // A null view leaves the menu with an empty content area.
                    if (view != null) {
                        AndroidView(
                            factory = { view },
                            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                        )
                    }
                }
            }
        }

        super.setContentView(composeView)

        // Runs only after the ComposeView is attached through super.
        menuViewModel.onStarted()
    }

    /**
     * Null content does nothing; non-null content that is not a BaseDialogEvent throws
     * ClassCastException.
     */
    private fun onStateChanged(activity: MenuBaseActivity<*>, resource: Resource<*>) {
        (resource.content as BaseDialogEvent?)?.let { eventAction -> activity.navigate(eventAction) }
    }

    companion object {
        /**
         * Static entry point for Java callers; the Any it returns is Unit.
         */
        @JvmStatic
        fun onMenuEvent(activity: MenuBaseActivity<*>, resource: Resource<*>): Any = activity.onStateChanged(activity, resource)
    }
}
