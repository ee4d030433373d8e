package activities

import android.app.Application
import app.dialog2.BaseViewModel

/** The coupons flow's activity view model; the list fragment that its layout hosts loads the coupons. */
class CouponsFlowViewModel(application: Application) : BaseViewModel(application) {
    fun loadCoupons() = onStarted()
}
