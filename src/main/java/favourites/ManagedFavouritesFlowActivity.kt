package favourites

import android.os.Bundle
import app.databinding.BaseFragmentBinding
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import app.favourites.injection.ManageFavouriteActionsViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The manage-favourites flow's base: injected from the composition root, it holds the flow's view model,
 * and its component hands the flow's fragments theirs (where Hilt would generate it).
 */
@Suppress("UNCHECKED_CAST")
abstract class ManagedFavouritesFlowActivity<T : BaseViewModel> :
    BaseActivity<T>(ManageFavouriteActionsViewModel::class.java as Class<T>), GeneratedComponentManager<Any> {

    abstract var binding: BaseFragmentBinding

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
