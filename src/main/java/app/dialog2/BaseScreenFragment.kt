/*
 * Full-screen fragment base with a lazily built view model and overridable hooks for sizing,
 * dismissal, soft input and back handling. onCreateView creates the loading dialog and observes
 * close events. onViewCreated then binds the common and navigation observers. Only when
 * isPaymentMethodList returns true does the fragment take over the system back button and route
 * presses to onBackPressedAction.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import kotlin.jvm.internal.FunctionReferenceImpl
import app.dialog3.MessageDialog
import sheet.SheetState

abstract class BaseScreenFragment<T : BaseViewModel>(
	val viewModelClass: Class<T>
) : Fragment() {

	lateinit var viewModelFactory: ViewModelFactory<T>

	val viewModel: T by lazy {
		ViewModelProvider(requireViewModelStore(), viewModelFactory)[viewModelClass]
	}

	lateinit var loadingDialog: MessageDialog

	open fun requireViewModelStore(): ViewModelStore = viewModelStore

	open fun isFullScreen(): Boolean = false

	open fun isDismissible() = true

	open val sizeMode: SheetState get() = SheetState.WRAP

	open fun onSlideOffset(offset: Float) {}

	/**
	 * Reads the activity window's current mode, so it is null without an activity or window.
	 */
	open val softInputMode: Int? get() = this.activity?.window?.attributes?.softInputMode

	open fun isPaymentMethodList() = false

	open fun allowsBackNavigation(): Boolean = true

	/**
	 * By default a back press asks the view model to dismiss, and the view model's own
	 * implementation does nothing unless overridden.
	 */
	open fun onBackPressedAction() { viewModel.requestDismiss() }

	/**
	 * Final so subclasses cannot skip the back-callback registration.
	 */
	final override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		if (isPaymentMethodList()) {
			// Tied to viewLifecycleOwner and created enabled, so it intercepts every back press
			// until the view is destroyed.
			requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// Handle back button press
					onBackPressedAction()
				}
			})
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		loadingDialog = MessageDialog(context.takeIf { it != null })
		// Observed during onCreateView with the view lifecycle, so the handler is detached with
		// the view.
		viewModel.closeEvents.observe(
			viewLifecycleOwner,
			Observer(LoadingStateHandler(this)::invoke)
		)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	/**
	 * Binds the given view model as receiver of requestDismiss with zero arguments.
	 */
	class DialogDismissFunction(e: BaseViewModel) : FunctionReferenceImpl(
		0,
		e,
		BaseViewModel::class.java,
		"requestDismiss",
		"requestDismiss()V",
		0
	),
		Function0<Any?> {
		override fun invoke() {
			(receiver as BaseViewModel).requestDismiss()
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.bindCommonObservers(context.takeIf { it != null }, viewLifecycleOwner)
		viewModel.bindNavigationObservers(context.takeIf { it != null }, viewLifecycleOwner)
	}
}
