package app.payments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.BaseApplication
import app.di.ViewModelFactory
import app.dialog2.BaseViewModel
import app.dialog2.bindCommonObservers
import dagger.hilt.internal.GeneratedComponentManager

/** A flow activity's base: injected from the composition root, it holds the flow's view model. */
abstract class ViewModelBaseActivity<T : BaseViewModel> : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val component by lazy { app.di.ActivityComponentImpl((application as BaseApplication).component, this) }

    /** The flow's fragments (the payment-method list) get their components from the activity's, as Hilt's would. */
    override fun generatedComponent(): Any = component

    lateinit var viewModelFactory: ViewModelFactory<T>

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): T = ViewModelProvider(viewModelStore, viewModelFactory)[BaseViewModel::class.java] as T

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        getViewModel().bindCommonObservers(this, this)
    }
}
