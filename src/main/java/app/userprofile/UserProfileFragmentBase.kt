package app.userprofile

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.BaseApplication
import app.di.ViewModelFactory
import app.dialog2.BaseViewModel
import app.dialog2.bindCommonObservers

/**
 * The profile's screens' base (what Hilt generates beside each fragment): injected from the composition
 * root when attached, it holds the screen's view model.
 */
abstract class UserProfileFragmentBase<T : BaseViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    lateinit var viewModelFactory: ViewModelFactory<T>

    private val model: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass] }

    fun getViewModel(): T = model

    override fun onAttach(context: Context) {
        (context.applicationContext as BaseApplication).component.inject(this)
        super.onAttach(context)
    }

    /** A failed save or deletion's dialog (messagesLive), as the first commit's BaseScreenFragment binds it. */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = true // edge-to-edge (targetSdk 35): the screen keeps clear of the status and navigation bars
        model.bindCommonObservers(context, viewLifecycleOwner)
    }
}
