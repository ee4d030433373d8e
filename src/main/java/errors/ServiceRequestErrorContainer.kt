/*
 * Shows a failed service request as a Material 3 alert dialog. The confirm button runs onConfirm,
 * while the cancel button and a dismissal outside the dialog both run onCancel.
 */
package errors

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A failed service request: its [message] (and [title]) with a confirm and a cancel button. */
@Composable
fun ServiceRequestErrorContainer(
    title: String?,
    message: String,
    confirmText: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // A null title leaves the title slot null, so no title row is drawn, and a null confirmText
    // falls back to the platform's OK string.
    AlertDialog(
        onDismissRequest = onCancel,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText ?: stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } },
    )
}
