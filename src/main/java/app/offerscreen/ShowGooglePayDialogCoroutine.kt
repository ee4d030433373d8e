/*
 * Decides from a feature-flag result whether to show the native pay dialog. If it should show, it
 * posts a NativePayDialog as a navigation event and then emits true to the feature flags. Each
 * dialog callback is a function reference bound to the OfferViewModel. Accept launches the
 * accepted handler on the IO dispatcher, the shown callback tracks a shown analytics event, and
 * the three dismiss slots each track the same dismissed event.
 */
package app.offerscreen

import androidx.lifecycle.viewModelScope
import app.analytics.NativePayDismissedEvent
import app.analytics.NativePayShownEvent
import app.event.Resource
import app.result2.Result
import app.dialog2.trackAnalyticsEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.NativePayDialog

class ShowGooglePayDialogCoroutine(private val viewModel: OfferViewModel) {

    suspend operator fun invoke() {
        val it = viewModel.featureFlags.shouldShow()
        // A failed lookup counts as false, so an error result never shows the dialog and never
        // emits to the flags.
        val shouldShow = when (it) {
            is Result.Success -> it.data
            is Result.Error -> false
        }
        if (shouldShow) {
            // Each action gets arity 0 and the view model as its bound receiver. The name and
            // signature strings go to the reference base class; the invoke bodies below read only
            // the receiver. The fallback and secondary dismiss slots name the same dismissed
            // member as the main dismiss slot.
            val dialog = NativePayDialog(
                onAcceptClickedAction = AcceptDialogAction(
                    0, viewModel, OfferViewModel::class.java,
                    "onNativePayDialogAccepted", "onNativePayDialogAccepted()V", 0
                ),
                onDismissClickedAction = DismissDialogAction(
                    0, viewModel, OfferViewModel::class.java,
                    "onNativePayDialogDismissed", "onNativePayDialogDismissed()V", 0
                ),
                onDialogShownAction = DialogShownAction(
                    0, viewModel, OfferViewModel::class.java,
                    "onNativePayDialogShown", "onNativePayDialogShown()V", 0
                ),
                onDismissFallbackAction = DismissDialogFallbackAction(
                    0, viewModel, OfferViewModel::class.java,
                    "onNativePayDialogDismissed", "onNativePayDialogDismissed()V", 0
                ),
                onDismissSecondaryAction = DismissDialogSecondaryAction(
                    0, viewModel, OfferViewModel::class.java,
                    "onNativePayDialogDismissed", "onNativePayDialogDismissed()V", 0
                )
            )
            // postValue can be called from a background thread, such as the IO dispatcher the
            // accept action launches on.
            viewModel.navigationEvents.postValue(Resource(dialog))
            // This runs only in the shown branch, after the dialog event has been posted.
            viewModel.featureFlags.emit(true)
        }
    }

    /**
     * Accept callback: starts a coroutine on the view model's scope with Dispatchers.IO. Inside
     * it, it runs onNativePayDialogAcceptedLambda for the view model, passing that coroutine's own
     * scope.
     */
    class AcceptDialogAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            // The cast throws ClassCastException if the bound receiver is not an OfferViewModel;
            // the same holds in every action below.
            val viewModel = this.receiver as OfferViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                onNativePayDialogAcceptedLambda(viewModel)(this)
            }
        }
    }

    /**
     * Dismiss callback: tracks NativePayDismissedEvent through the view model's resourceProvider,
     * with no other effect.
     */
    class DismissDialogAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            val viewModel = this.receiver as OfferViewModel
            trackAnalyticsEvent(viewModel, viewModel.resourceProvider, NativePayDismissedEvent)
        }
    }

    /**
     * Tracks NativePayShownEvent through the view model's resourceProvider when the dialog reports
     * that it was shown.
     */
    class DialogShownAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            val viewModel = this.receiver as OfferViewModel
            trackAnalyticsEvent(viewModel, viewModel.resourceProvider, NativePayShownEvent)
        }
    }

    /**
     * Same body as DismissDialogAction, filling the dialog's fallback dismiss slot.
     */
    class DismissDialogFallbackAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            val viewModel = this.receiver as OfferViewModel
            trackAnalyticsEvent(viewModel, viewModel.resourceProvider, NativePayDismissedEvent)
        }
    }

    /**
     * Same body as DismissDialogAction, filling the dialog's secondary dismiss slot.
     */
    class DismissDialogSecondaryAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            val viewModel = this.receiver as OfferViewModel
            trackAnalyticsEvent(viewModel, viewModel.resourceProvider, NativePayDismissedEvent)
        }
    }
}
