/*
 * Bottom sheet base that lazily builds its view model from an injected factory and the store
 * returned by requireViewModelStore. It creates the progress dialog and starts observing close
 * events while the view is created. After the view exists, it binds the common and navigation
 * observers.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.ViewModelFactory
import handlers.FragmentEventHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import app.dialog3.MessageDialog

abstract class BaseBottomSheetFragment<T : BaseViewModel>(
	val viewModelClass: Class<T>
) : BottomSheetDialogFragment() {

	lateinit var viewModelFactory: ViewModelFactory<T>

	/**
	 * Subclasses can override requireViewModelStore to obtain the instance from a different store.
	 */
	val viewModel: T by lazy {
		ViewModelProvider(requireViewModelStore(), viewModelFactory)[viewModelClass]
	}

	/**
	 * Assigned only in onCreateView, so reading it earlier throws.
	 */
	lateinit var progressDialog: MessageDialog

	open fun requireViewModelStore(): ViewModelStore = viewModelStore

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		progressDialog = MessageDialog(context.takeIf { it != null })
		// Bound to viewLifecycleOwner, so the observer is removed when the sheet's view is
		// destroyed.
		viewModel.closeEvents.observe(
			viewLifecycleOwner,
			Observer(FragmentEventHandler(this, 2))
		)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	class ViewModelDismissFunction(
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
	),
		Function0<Any?> {
		/**
		 * Casts receiver to BaseViewModel, so any other receiver type throws a ClassCastException.
		 */
		override fun invoke() {
			(receiver as BaseViewModel).requestDismiss()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The context passed here may be null if the fragment is detached.
		viewModel.bindCommonObservers(context.takeIf { it != null }, viewLifecycleOwner)
		viewModel.bindNavigationObservers(context.takeIf { it != null }, viewLifecycleOwner)
	}
}
