/*
 * Pauses polling and the short-wait animation for ten seconds, then resumes polling inside the
 * view model's scope.
 */
package app.assigning.driver

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun callDriver(
    self: AssigningDriverViewModel,
) {
    self.viewModelScope.launch {
        self.stopPolling()
        self.waitJob?.cancel()
        delay(10000)
        self.startPolling()
    }
}
