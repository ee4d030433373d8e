/*
 * Holds the screen state as a MutableStateFlow that the route both updates and collects, next to
 * the repository and selection fields.
 */
package app.renvidor

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import payment.likuma.LikumaPaymentDetails

class TripsListViewModel(
    val repository: LikumaPaymentDetails
) : ViewModel() {

    val state = MutableStateFlow(TripsListState())
    var selectedTripId: String? = null
    var selectedTripLabel: String? = null
}
