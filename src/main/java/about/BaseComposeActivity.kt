package about

import android.os.Bundle
import app.about.AboutViewModel
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel

/** The about screen's base, where Hilt would generate it: injected from the composition root. */
@Suppress("UNCHECKED_CAST")
abstract class BaseComposeActivity<T : BaseViewModel> : BaseActivity<T>(AboutViewModel::class.java as Class<T>) {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
