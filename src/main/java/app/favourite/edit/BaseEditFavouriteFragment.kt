package app.favourite.edit

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.BaseApplication
import app.di.ViewModelFactory
import app.dialog2.BaseViewModel
import app.dialog2.bindCommonObservers

/**
 * The edit-favourite screen's base (what Hilt generates beside the fragment): injected from the composition
 * root when attached, it holds the screen's view model.
 */
abstract class BaseEditFavouriteFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    lateinit var viewModelFactory: ViewModelFactory<T>

    open val isDismissible = false

    val screenViewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass] }

    override fun onAttach(context: Context) {
        (context.applicationContext as BaseApplication).component.inject(this)
        super.onAttach(context)
    }

    /** A failed deletion's dialog (navigationEvents), as the first commit's BaseScreenFragment binds it. */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenViewModel.bindCommonObservers(context, viewLifecycleOwner)
    }
}
