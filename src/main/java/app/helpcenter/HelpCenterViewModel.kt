/*
 * Loads support contacts from the configuration repository once, in viewModelScope during
 * construction, and publishes the loading state and availability flags through viewState. The
 * contact fields stay public so the screen can read the number or addresses when a row is clicked.
 */
package app.helpcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.PhoneDialer
import app.ui.screens.LoadingState
import configuration.CurrencyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.FlowNavigatorFactory

class HelpCenterViewModel(
    private val tracker: FlowNavigatorFactory,
    val helpCenterRepository: PhoneDialer,
    configurationRepository: CurrencyRepository,
    ) : ViewModel() {
    val viewState = MutableStateFlow(HelpCenterViewState())
    var emailAddresses: List<String>? = null
    var phoneNumber: String? = null
    var helpCenterUrl: String? = null
    init {
        viewModelScope.launch{
            phoneNumber = configurationRepository.getContacts()?.phoneNumber
            emailAddresses = configurationRepository.getContacts()?.emailAddresses
            helpCenterUrl = configurationRepository.getContacts()?.helpCenterUrl
            // Error is chosen only when both contacts are missing, e.g. a null number with an
            // empty or null address list.
            if (phoneNumber == null && emailAddresses.isNullOrEmpty()) {
                viewState.update { it.copy(loadingState = LoadingState.Error) }
            } else {
                viewState.update { it.copy(loadingState = LoadingState.Loaded) }
            }
            // This replaces the state while keeping the loadingState set just above, adding the
            // two flags that decide which rows the screen shows.
            viewState.update {
                HelpCenterViewState(
                    loadingState = it.loadingState,
                    phoneAvailable = phoneNumber != null,
                    emailAvailable = !emailAddresses.isNullOrEmpty()
                )
            }
        }
    }
}
