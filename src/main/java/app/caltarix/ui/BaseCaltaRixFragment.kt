/*
 * Base fragment for a sheet drawn in Compose. It keeps its own component manager and injects
 * itself on attach, but only when it is an OfferCaltaRixFragment. It renders CaltaRixScreen for
 * its view model in a ComposeView, and tells the view model onStarted once the view is created.
 */
package app.caltarix.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseFragment
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The flight info sheet's Hilt-style base: injected when attached; shows the flight info form of its view model. */
abstract class BaseCaltaRixFragment<T : CaltaRixViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is built on first use, when the fragment already exists.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and only for OfferCaltaRixFragment; other subclasses get no
        // injection from this base.
        if (this is OfferCaltaRixFragment) (generatedComponent() as CaltaRixInjector).inject(this)
    }

    /**
     * Uses themeResId as the dialog's theme.
     */
    override fun getTheme(): Int = themeResId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view the base class returns is discarded in favour of the ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { CaltaRixScreen(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time a view is created, so a recreated view tells the view model onStarted
        // again.
        viewModel.onStarted()
    }
}

/**
 * The cast in onAttach requires the generated component to implement this interface.
 */
interface CaltaRixInjector {
    fun inject(fragment: OfferCaltaRixFragment)
}
