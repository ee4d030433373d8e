/*
 * Hosts the address search screen in a fragment. onCreateView returns a ComposeView that draws
 * SearchAddressScreen with the fragment's view model and contentModifier, and onViewCreated then
 * calls loadData, which by default calls onStarted on the view model. Subclasses may override
 * contentModifier and loadData, while onResume, onViewCreated and isPaymentMethodList are final.
 */
package addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseScreenFragment
import app.theme.Dimens

abstract class AbstractComposeViewModelFragment<VM : SearchAddressViewModel>(
    viewModelClass: Class<VM>
) : BaseScreenFragment<VM>(viewModelClass) {

    final override fun isPaymentMethodList(): Boolean = true

    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun contentModifier(): Modifier {
        return Modifier.padding(top = Dimens.contentTopPadding)
    }

    open fun loadData() {
        viewModel.onStarted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is not used; the ComposeView below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                SearchAddressScreen(viewModel, contentModifier())
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

}
