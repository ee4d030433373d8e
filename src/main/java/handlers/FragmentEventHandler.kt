package handlers

import app.dialog2.BaseBottomSheetFragment
import app.dialog2.PlainStyle
import app.dialog2.ScreenTextStyle
import common.Resource

/**
 * A bottom sheet's loading dialog follows its view model's close events: a plain style hides it, any other shows its
 * text and icon, and cancelling it dismisses the view model (what case 2 of app.lambdas.DispatchFunction1 does).
 */
class FragmentEventHandler(private val fragment: BaseBottomSheetFragment<*>, private val kind: Int) : (Resource<ScreenTextStyle>) -> Unit {
    override fun invoke(resource: Resource<ScreenTextStyle>) {
        val event = resource.consumeContent() ?: return
        val dialog = fragment.progressDialog
        dialog.onCancel = { fragment.viewModel.requestDismiss() }
        dialog.setMessage(event.text, event.iconRes)
        if (event is PlainStyle) dialog.dialog.dismiss() else if (dialog.onCancel != null) dialog.dialog.show()
    }
}
