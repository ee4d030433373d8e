/*
 * Renders the rating prompt in Compose; each choice is a clickable Text that forwards its tap to
 * the view model, and once the view exists the view model is told the prompt has started.
 */
package app.rating2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog2.BaseFragment
import com.belronex.passengerapp.R

/** The store-rating prompt's base: its question, then rate now or not now; started once shown. */
abstract class BaseRatingDialogFragment<T : PlayStoreRatingViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {
    /**
     * The base's onCreateView still runs, but its returned view is dropped in favour of the
     * ComposeView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(24.dp)) {
                    Text(stringResource(R.string.store_rating_title))
                    Text(stringResource(R.string.store_rating_message))
                    // Clickable comes before padding, so the 12dp padding lies inside the tap
                    // area.
                    Text(stringResource(R.string.store_rating_rate), Modifier.clickable(onClick = viewModel::onRateClick).padding(vertical = 12.dp))
                    Text(stringResource(R.string.store_rating_later), Modifier.clickable(onClick = viewModel::onLaterClick).padding(vertical = 12.dp))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, and again each time the view is recreated.
        viewModel.onStarted()
    }
}
