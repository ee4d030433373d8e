/*
 * The defaults describe the initial Loading state with no contact rows available.
 */
package app.helpcenter

import app.ui.screens.LoadingState

data class HelpCenterViewState(
    val loadingState: LoadingState = LoadingState.Loading,
    val phoneAvailable: Boolean = false,
    val emailAvailable: Boolean = false,
)
