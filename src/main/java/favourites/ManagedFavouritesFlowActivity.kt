package favourites

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.BaseFragmentBinding
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import app.favourites.injection.ManageFavouriteActionsViewModel
import app.favourites.ui.FavouritesListFragmentInjector
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The manage-favourites flow's base: injected from the composition root, it holds the flow's view model,
 * and its component hands the flow's fragments theirs (where Hilt would generate it).
 */
@Suppress("UNCHECKED_CAST")
abstract class ManagedFavouritesFlowActivity<T : BaseViewModel> :
    BaseActivity<T>(ManageFavouriteActionsViewModel::class.java as Class<T>), GeneratedComponentManager<Any> {

    abstract var binding: BaseFragmentBinding

    private val component by lazy { FavouritesActivityComponent((application as BaseApplication).component) }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }

    class FavouritesActivityComponent(val app: app.di.AppComponent) : GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = FavouritesFragmentComponent(app)
        }
    }

    class FavouritesFragmentComponent(val app: app.di.AppComponent) : FragmentComponent, GeneratedComponent,
        FavouritesListFragmentInjector {
        override fun injectFavouritesListFragment(fragment: FavouritesListFragment) = app.inject(fragment)
    }
}
