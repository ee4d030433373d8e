package questions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.BaseApplication
import app.dialog2.BaseViewModel
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import web.WebFragmentInjector

/**
 * The questions flow's base: injected from the composition root, it holds the flow's view model,
 * and its component hands the flow's web page its own (where Hilt would generate it).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<T : BaseViewModel> :
    app.dialog2.BaseActivity<T>(QuestionsFlowViewModel::class.java as Class<T>), GeneratedComponentManager<Any> {

    private val component by lazy { QuestionsActivityComponent((application as BaseApplication).component) }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }

    class QuestionsActivityComponent(val app: app.di.AppComponent) : GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = QuestionsFragmentComponent(app)
        }
    }

    class QuestionsFragmentComponent(val app: app.di.AppComponent) : FragmentComponent, GeneratedComponent,
        WebFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun inject(webFragment: WebFragment) = app.inject(webFragment)
        override fun getHiltInternalFactoryFactory() = app.hiltViewModelFactories
    }
}
