package app.history

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel

/** The ride history's activity base: injected from the composition root, it holds the history's view model. */
@Suppress("UNCHECKED_CAST")
abstract class HistoryBaseActivity<T : BaseViewModel> : BaseActivity<T>(HistoryViewModel::class.java as Class<T>) {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
