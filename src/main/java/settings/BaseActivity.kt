package settings

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseViewModel

/** The settings screen's base, where Hilt would generate it: injected from the composition root. */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<T : BaseViewModel> : app.dialog2.BaseActivity<T>(SettingsViewModel::class.java as Class<T>) {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
