package app.ui.booking

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel

/** The onboarding activity's base: injected from the composition root, it holds the flow's view model. */
@Suppress("UNCHECKED_CAST")
abstract class BaseOnboardingActivity<T : BaseViewModel> :
    BaseActivity<T>(BookingNotesViewModel::class.java as Class<T>) {

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
