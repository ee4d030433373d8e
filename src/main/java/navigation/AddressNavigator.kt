package navigation

import app.navigation.ElnoViaCoordinator
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

interface AddressNavigator : EventHandler {
    fun shareTrackingLink(title: String, url: String)
    fun callDriver(phone: String): Outcome
    suspend fun end()
    fun showMessage(message: String): Unit?
    fun showLoading()
    suspend fun finish()
    fun hideLoading()
    suspend fun goToStore()
    fun showError(message: String)
    fun showRetry()
    fun showStatusText(statusText: String)
    suspend fun updateElnoViaStep()
    suspend fun pickDate(today: ZonedDateTime): Result<ZonedDateTime?>
    suspend fun pickDateRange(
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime
    ): Result<ZonedDateTime?>
    fun showDialog(title: String, message: String)
    fun openUrl(url: String)
    fun showNoDriver()
    suspend fun callSupport(): Outcome
    fun showToast(message: String?)
    object AddressNavigatorDefaults {
        fun clearSearch(coordinator: ElnoViaCoordinator) {
            coordinator.showToast(null)
        }
    }

    fun showDriverWait()
    fun showCancelled(): Unit?
    fun clearAddresses()
    suspend fun loadAddresses(): List<DomainAddress>
    fun findAddress(id: String): DomainAddress?
    suspend fun awaitAddress(): DomainAddress?
    fun onTokenReceived(token: String)
    suspend fun bookingCancelled(bookingId: String)
    /** Closes the address screen on top (app.di2.ClearAndRefreshCallback's third case). */
    fun dismissAddress()
    /** Closes the address map on top (app.di2.RefreshCallback's third case). */
    fun closeAddressMap()
    /** The held ride's custom field [key] takes [value] (app.callbacks.StringPairSink). */
    fun onFieldEdited(key: String, value: String)
    /** Whether every required custom field of the held ride has a value (app.callbacks.ValidateAdapter). */
    suspend fun validate(): Boolean
    /** On from the confirmed booking sheet to the ride step (app.callbacks.ActionPair's second case). */
    fun navigateNext()
    /** The ride's tip sheet opens (app.callbacks.BookingRefreshRunner's second case, "goToSetTip()V" in TipModule). */
    fun goToSetTip()
    /** The ride's step again as the server has it now (app.callbacks.EventDispatchCallback's first case). */
    suspend fun refresh()
}
