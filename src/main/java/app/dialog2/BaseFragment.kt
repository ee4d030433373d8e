/*
 * Dialog fragment base that creates a loading dialog with its view and wires its view model after
 * the view exists. In onViewCreated it observes close events, binds the common and navigation
 * observers, and in dark mode paints the view with an elevation-composited surface colour. It then
 * attaches a top-margin insets listener to the view. The view model comes lazily from an injected
 * factory, which must be set before onViewCreated.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.elevation.ElevationOverlayProvider
import app.di.ViewModelFactory
import app.ui.util.InsetsTopMarginListener
import kotlin.jvm.internal.FunctionReferenceImpl
import app.dialog3.MessageDialog
import theme.isDarkMode
import theme.resolveColorAttribute

abstract class BaseFragment<T : BaseViewModel>(val viewModelClass: Class<T>) : DialogFragment() {

	lateinit var viewModelFactory: ViewModelFactory<T>

	val viewModel: T by lazy {
		ViewModelProvider(requireViewModelStore(), viewModelFactory)[viewModelClass]
	}

	lateinit var loadingDialog: MessageDialog

	open fun requireViewModelStore(): ViewModelStore = viewModelStore

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Created before the view exists, so it is ready before any observer attached in
		// onViewCreated can fire.
		loadingDialog = MessageDialog(context.takeIf { it != null })
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The observer is attached after super.onViewCreated, when viewLifecycleOwner is
		// available.
		viewModel.closeEvents.observe(
			viewLifecycleOwner,
			Observer(LoadingDialogCallback(this, 0)::invoke)
		)

		viewModel.bindCommonObservers(context.takeIf { it != null }, viewLifecycleOwner)
		viewModel.bindNavigationObservers(context.takeIf { it != null }, viewLifecycleOwner)

		context.takeIf { it != null }?.run {
			if (isDarkMode(this)) {
				// In dark mode, apply the elevation overlay to the resolved surface colour.
				val surfaceColor = resolveColorAttribute(this, 2130903356)
				// The overlay is composited with an elevation of 0F on top of the resolved surface
				// colour.
				val backgroundColor = ElevationOverlayProvider(this)
					.compositeOverlayIfNeeded(surfaceColor, 0F)
				this@BaseFragment.view?.setBackgroundColor(backgroundColor)
			}
		}

		// The listener receives the root view, so insets adjust that view's top margin.
		ViewCompat.setOnApplyWindowInsetsListener(
			view,
			InsetsTopMarginListener(view)
		)
	}

	class FragmentDismissFunction(
		arity: Int,
		receiver: Any?,
		owner: Class<*>,
		name: String,
		signature: String,
		flags: Int
	) : FunctionReferenceImpl(
		arity,
		receiver,
		owner,
		name,
		signature,
		flags
	), Function0<Any?> {
		/**
		 * Calls requestDismiss on the bound receiver, which must be a BaseViewModel.
		 */
		override fun invoke() {
			(receiver as BaseViewModel).requestDismiss()
		}
	}

	/**
	 * Chosen on every read. When the fragment has no activity, the non-dark value is returned.
	 */
	val themeResId: Int
		get() {
			val currentActivity = activity
			return if (currentActivity != null && isDarkMode(currentActivity)) {
				2132017477
			} else {
				2132017478
			}
		}
}
