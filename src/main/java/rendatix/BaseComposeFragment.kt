/*
 * Shows a RendaTixViewModel-backed screen in a Compose view. Creating the view starts the view
 * model and draws RendaTixScreen, and every resume calls refresh.
 */
package rendatix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseScreenFragment

abstract class BaseComposeFragment<T : RendaTixViewModel>(
    viewModelClass: Class<T>,
) : BaseScreenFragment<T>(viewModelClass) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the base class is discarded; only the ComposeView below is shown.
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.onStarted()
        return ComposeView(requireContext())
            .apply {
                setContent { RendaTixScreen(viewModel) }
            }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
