package app.navigation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ui.dialog.BaseDialogEvent
import ui.dialog.BaseSheetEvent

/** Shows a page error. */
fun showAlert(context: Context, event: BaseDialogEvent) = showDialog(context, event)

/** Shows a sheet event. */
fun showSheet(context: Context, event: BaseSheetEvent) = showDialog(context, event)

/** Shows a dialog event: its texts, its buttons with their actions, and its shown and dismiss callbacks. */
fun showDialog(context: Context, event: BaseDialogEvent) {
    val builder = AlertDialog.Builder(context)
    event.iconRes?.let { builder.setIcon(it) }
    val title = event.titleString ?: event.titleRes?.let { context.getString(it) }
    val message = event.messageString ?: event.messageRes?.let { context.getString(it) }
    title?.let { builder.setTitle(it) }
    message?.let { builder.setMessage(it) }
    builder.setPositiveButton(event.positiveRes ?: android.R.string.ok) { _, _ ->
        (event.positiveAction ?: event.onConfirm)?.invoke()
    }
    event.negativeRes?.let {
        builder.setNegativeButton(it) { _, _ -> (event.negativeAction ?: event.onCancel)?.invoke() }
    }
    builder.setOnDismissListener { event.onDismiss?.invoke() }
    builder.show()
    event.onShownCallback?.invoke()
}
