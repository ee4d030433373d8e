package favourites

import android.os.Bundle
import app.databinding.FrameContainerBindingBase
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import app.favourites.injection.FavouriteActionsViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The add-favourite flow's base (AddFavouriteFlowActivity, opened by the booking address screens' goToCreateFavourite):
 * injected from the composition root, it holds the flow's view model, and its component hands the flow's fragments theirs.
 */
@Suppress("UNCHECKED_CAST")
abstract class FavouritesFlowActivity<T : BaseViewModel> :
    BaseActivity<T>(FavouriteActionsViewModel::class.java as Class<T>), GeneratedComponentManager<Any> {

    abstract var binding: FrameContainerBindingBase

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
