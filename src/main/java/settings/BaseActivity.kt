package settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.BaseApplication
import app.di.ViewModelFactory

/** The settings screen's base, where Hilt would generate it: injected from the composition root. */
abstract class BaseActivity<T : ViewModel> : AppCompatActivity() {
    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(viewModelStore, viewModelFactory)[SettingsViewModel::class.java as Class<T>]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
