/*
 * Gives launcher activities a view model made by an injected factory. onCreate injects before
 * calling super, and the lazy viewModel reads the factory only on first access, which must come
 * after that injection.
 */
package app.launcher

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.BaseApplication
import app.di.ViewModelFactory

/** The launcher's base: injected from the composition root, it holds the launcher's view model. */
abstract class LauncherBaseActivity<T : ViewModel> : AppCompatActivity() {
    /**
     * Filled by the component's inject in onCreate; reading it before then makes lateinit throw.
     */
    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy {
        // The store key is always LauncherViewModel whatever T is, so a subclass needs a T that
        // LauncherViewModel satisfies.
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(viewModelStore, viewModelFactory)[LauncherViewModel::class.java as Class<T>]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
