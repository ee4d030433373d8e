package app.ui.booking

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The onboarding activity's base: injected from the composition root, it holds the flow's view model,
 * and its component hands the step fragments theirs (where Hilt would generate it).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseOnboardingActivity<T : BaseViewModel> :
    BaseActivity<T>(BookingNotesViewModel::class.java as Class<T>), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
