package app.profile

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseActivity

/** The profile activity's base (what Hilt generates): injected from the composition root before it is created. */
abstract class ActivityBase<T : ProfileViewModel> : BaseActivity<T>(
    @Suppress("UNCHECKED_CAST") (ProfileViewModel::class.java as Class<T>)
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
