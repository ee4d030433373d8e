/*
 * Shows a modal exit confirmation dialog whose message embeds the given title in bold. The confirm
 * button calls onConfirm, while both the discard button and a dismissal outside the buttons call
 * onDismiss.
 */
package app.offerscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.R
import ui.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerAppTypography
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton

/**
 * Emits the dialog each time it is composed, so the caller controls visibility by calling it only
 * while the dialog should show.
 */
@Composable
internal fun showExitConfirmDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            PrimaryButton(
                Modifier.padding(end = Dimens.dialogButtonPadding, bottom = Dimens.dialogButtonPadding),
                PrimaryButtonModel(stringResource(R.string.confirm), onClick = onConfirm)
            )
        },
        dismissButton = {
            SecondaryButton(
                Modifier,
                PrimaryButtonModel(stringResource(R.string.discard), onClick = onDismiss)
            )
        },
        title = {
            Text(stringResource(R.string.offer_exit_confirm_title))
        },
        text = {
            // The message holds a "%s" placeholder where the emphasized title is inserted
            val textSplitText = stringResource(R.string.offer_exit_confirm_message).split("%s")
            Text(
                buildAnnotatedString {
                    // For a message such as "Leave %s?", the split yields "Leave " and "?", and
                    // the title goes between these two parts.
                    append(textSplitText[0])
                    // Only the caller's title is bold; the surrounding text keeps the bodyLarge
                    // style.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(title)
                    }
                    append(textSplitText[1])
                },
                style = PassengerAppTypography.bodyLarge
            )
        }
    )
}
