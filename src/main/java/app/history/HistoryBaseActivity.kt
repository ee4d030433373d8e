package app.history

import android.os.Bundle
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The ride history's activity base: injected from the composition root, it holds the history's view model,
 * and its component builds those of its Hilt-style fragments (the fees tooltip).
 */
@Suppress("UNCHECKED_CAST")
abstract class HistoryBaseActivity<T : BaseViewModel> : BaseActivity<T>(HistoryViewModel::class.java as Class<T>),
    GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
