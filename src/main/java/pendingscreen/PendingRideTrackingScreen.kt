/*
 * Draws a full-width column, centred horizontally, with a spinner above the pending-ride message;
 * it takes no parameters or state.
 */
package pendingscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R

/** The pending ride's step (app.elnovia.pending.pendingElnoViaContent): the ride in progress is being looked up. */
@Composable
fun PendingRideTrackingScreen() {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // With no progress argument the indicator is indeterminate and keeps spinning while the
        // screen is shown.
        CircularProgressIndicator()
        Text(stringResource(R.string.elnovia_pending_ride))
    }
}
