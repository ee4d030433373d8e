/*
 * Renders a driver payment history sheet with a title, a paragraph that names the driver, and a
 * cancel button. An underlined link phrase sits in the middle of the paragraph. A tap on the
 * paragraph is resolved through a string annotation attached to that phrase, so only the phrase
 * calls onPaymentHistoryClick. The button calls onCloseClick.
 */
package app.history.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.R
import components.PrimaryButton
import ui.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.SystemBars
import app.theme.TypographyStyles

@Composable
fun DriverPaymentHistoryContent(
    driverName: String,
    onPaymentHistoryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {

        Text(
            modifier = Modifier,
            text = stringResource(R.string.driver_payment_history_title),
            color = SystemBars.colors.content,
            style = TypographyStyles.bold.title
        )

        Spacer(modifier = Modifier.height(Dimens.spacing))

        val description = stringResource(
            id = R.string.driver_payment_history_description,
            driverName
        )

        val manageDriverPayments = stringResource(id = R.string.driver_payment_history_arrow)
        // The paragraph is built as the description, a space, the link phrase, a space and the
        // suffix. Only the middle part carries the link colour, the underline and the annotation.
        val annotated = buildAnnotatedString {
            withStyle(style = SpanStyle(color = SystemBars.colors.content)) {
                append(description)
            }
            append(" ")

            withStyle(
                style = SpanStyle(
                    color = SystemBars.colors.link,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // Marks the clickable range; closed together with the style
                pushStringAnnotation(tag = manageDriverPayments, annotation = manageDriverPayments)
                append(manageDriverPayments)
            }

            append(" ")

            withStyle(style = SpanStyle(color = SystemBars.colors.content)) {
                append(stringResource(id = R.string.driver_payments_history_suffix))
            }
        }

        ClickableText(
            text = annotated,
            style = TypographyStyles.regular.body,
            onClick = { offset ->
                annotated.getStringAnnotations(offset, offset).firstOrNull()?.let { onPaymentHistoryClick() }
            }
        )

        Spacer(modifier = Modifier.height(Dimens.spacing))

        // Although the label reads cancel, the button only forwards to onCloseClick and changes no
        // state here.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(1f),
            model = PrimaryButtonModel(
                title = stringResource(id = R.string.cancel),
                onClick = onCloseClick
            )
        )
    }
}
