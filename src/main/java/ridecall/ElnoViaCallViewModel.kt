package ridecall

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.driverdata.DriverRepository
import app.navigation.PhoneDialer
import kotlinx.coroutines.launch

/** The call sheet of the ride: the assigned driver, called through the phone's dialer. */
class ElnoViaCallViewModel(
    application: Application,
    private val driverRepository: DriverRepository,
    private val phoneDialer: PhoneDialer,
    private val dismiss: () -> Unit,
) : BaseViewModel(application) {
    /** The driver the ride's screens behind the sheet read last, at each poll. */
    val driver = driverRepository.driver

    override fun onStarted() {
        viewModelScope.launch { driverRepository.fetchDriver() }
    }

    fun callDriver() {
        driver.value?.phoneNumber?.let { phoneDialer.dialPhoneNumber(it) }
        dismiss()
    }

    fun requestDismiss2() = dismiss()
}
