package login

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel

/** The login's base: injected from the composition root, it holds the login's view model. */
@Suppress("UNCHECKED_CAST")
abstract class LoginBaseActivity<T : BaseViewModel> : BaseActivity<T>(LoginViewModel::class.java as Class<T>) {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
