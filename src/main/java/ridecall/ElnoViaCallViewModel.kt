package ridecall

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.driver.Driver
import app.driverdata.DriverRepository
import app.navigation.PhoneDialer
import app.result2.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The call sheet of the ride: the assigned driver, called through the phone's dialer. */
class ElnoViaCallViewModel(
    application: Application,
    private val driverRepository: DriverRepository,
    private val phoneDialer: PhoneDialer,
    private val dismiss: () -> Unit,
) : BaseViewModel(application) {
    val driver = MutableStateFlow<Driver?>(null)
    private var reads: Job? = null

    /** The driver, read again at each poll's time (5 s) while the sheet is open: the operator may give the ride to another driver. */
    override fun onStarted() {
        if (reads?.isActive == true) return // turned: the reads go on
        reads = viewModelScope.launch {
            while (true) {
                (driverRepository.fetchDriver() as? Result.Success)?.let { driver.value = it.data }
                delay(5000)
            }
        }
    }

    fun callDriver() {
        driver.value?.phoneNumber?.let { phoneDialer.dialPhoneNumber(it) }
        dismiss()
    }

    fun requestDismiss2() = dismiss()
}
