/*
 * A fragment whose view is a ComposeView made in onCreateView; it draws DefaultTipScreen with the
 * host activity's view model.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.tip.DefaultTipScreen
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity

/** The settings' default tip: [DefaultTipScreen] on the settings activity's view model. */
class DefaultTipFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The cast requires the host to be a SettingsActivity; under any other activity it
            // throws.
            setContent { DefaultTipScreen((requireActivity() as SettingsActivity).viewModel) }
        }
}
