/*
 * Renders the call sheet from the view model's driver state and hands the button's click to
 * callDriver.
 */
package ridecall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.belronex.passengerapp.R

/** The call sheet: the driver's name and the button that calls them. */
@Composable
fun CallBottomSheetContent(viewModel: ElnoViaCallViewModel) {
    // collectAsState recomposes the sheet whenever the driver value changes.
    val driver by viewModel.driver.collectAsState()
    Column(Modifier.padding(Dimens.horizontalPadding)) {
        driver?.let { Text(it.name) }
        // Disabled while there is no driver or the driver has no phone number.
        Button(onClick = viewModel::callDriver, enabled = driver?.phoneNumber != null) {
            Text(stringResource(R.string.assigning_call_driver))
        }
    }
}
