package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel
import app.booking.paymentmethodlist.PaymentMethodsListPlainScreen
import app.dialog2.bindCommonObservers
import kotlinx.coroutines.cancelChildren

/** A payment-method list screen of the booking sheet (the delivery's): its list view model, shown as the list. */
abstract class GenericFragmentBase<T : PaymentMethodListBaseViewModel>(private val viewModelClass: Class<T>) : Fragment() {

    lateinit var fragmentViewModelFactory: ViewModelProvider.Factory

    val fragmentViewModel: T by lazy { ViewModelProvider(requireViewModelStore(), fragmentViewModelFactory)[viewModelClass] }

    open fun requireViewModelStore(): ViewModelStore = viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply { setContent { PaymentMethodsListPlainScreen(fragmentViewModel) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentViewModel.pageErrorsLive.value?.consumeContent() // the activity's: a read of a screen left earlier that failed has no error to show on this one
        fragmentViewModel.bindCommonObservers(context, viewLifecycleOwner) // a failed fetch's error dialog, as the first commit's screen bases bind it
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = fragmentViewModel.requestDismiss()
        })
    }

    override fun onResume() {
        super.onResume()
        fragmentViewModel.viewModelScope.coroutineContext.cancelChildren() // kept in the activity, it outlives the screen: a read of one left earlier ends (its failure closed this one)
        fragmentViewModel.onStopped()
    }
}
