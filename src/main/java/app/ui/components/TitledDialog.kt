package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R

/** A dialog with [title] over [contentFactory]; its button (a progress while [isLoading]) dismisses it. */
@Composable
fun TitledDialog(
    title: String,
    isLoading: Boolean = true,
    onDismissRequest: () -> Unit,
    contentFactory: @Composable () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
        if (isLoading) CircularProgressIndicator()
        else TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.label_cancel)) }
    },
    title = { Text(title) },
    text = contentFactory,
)
