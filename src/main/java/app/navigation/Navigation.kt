package app.navigation

import android.content.Context
import alert.dialog.ActionDialog
import ui.dialog.BaseDialogEvent
import ui.dialog.BaseSheetEvent

/** Shows a page error. */
fun showAlert(context: Context, event: BaseDialogEvent) = showDialog(context, event)

/** Shows a sheet event. */
fun showSheet(context: Context, event: BaseSheetEvent) = showDialog(context, event)

/**
 * Shows a dialog event in the first commit's [ActionDialog] (as `pairing.finalization.PairingResultHandler` shows one):
 * its texts (a given string before a resource), its buttons with their actions, its shown, cancel and dismiss callbacks.
 */
fun showDialog(context: Context, event: BaseDialogEvent) {
    ActionDialog(
        context,
        title = event.titleString,
        titleRes = event.titleRes.takeIf { event.titleString == null },
        message = event.messageString,
        messageRes = event.messageRes.takeIf { event.messageString == null },
        button1Res = event.positiveRes ?: android.R.string.ok,
        button1Action = { (event.positiveAction ?: event.onConfirm)?.invoke() },
        button2Res = event.negativeRes,
        button2Action = { (event.negativeAction ?: event.onCancel)?.invoke() },
        switchFunction = { event.onDismiss?.invoke() },
        positiveAction = event.onCancel?.let { cancel -> { cancel(); Unit } }, // the dialog cancelled (back, a touch outside): its event's onCancel
        negativeAction = event.onShownCallback?.let { shown -> { shown(); Unit } },
    ).show()
}
