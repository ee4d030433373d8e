package activities

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseViewModel

/**
 * The coupons activity's Hilt-style base (what Hilt generates as Hilt_ManageCouponsFlowActivity):
 * injected from the composition root, it holds the activity's [CouponsFlowViewModel].
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<T : BaseViewModel> : app.dialog2.BaseActivity<T>(CouponsFlowViewModel::class.java as Class<T>) {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
