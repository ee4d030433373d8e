package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.R
import app.theme.Dimens

/**
 * A dialog with a title over its content and a button below that closes it (`ComposeDialogs.TitledDialog`, out of the
 * build, draws the same through `ErrorMessageContent`): while [isLoading] the button shows a progress indicator instead
 * of its label and does nothing.
 */
@Composable
fun TitledDialog(
    title: String,
    isLoading: Boolean = true,
    onDismissRequest: () -> Unit,
    contentFactory: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .padding(Dimens.contentPadding)
        ) {
            Text(title, style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
            Spacer(Modifier.height(Dimens.contentPadding))
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                contentFactory()
            }
            Spacer(Modifier.height(Dimens.contentPadding))
            Button(onClick = { if (!isLoading) onDismissRequest() }, modifier = Modifier.fillMaxWidth()) {
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp).align(Alignment.CenterVertically), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.label_cancel))
                }
            }
        }
    }
}
