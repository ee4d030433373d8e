/*
 * Renders the send-receipt sheet: a close icon, a title, a description built from the tip, driver,
 * dispatch id, date and card, and a send button. The description is a single formatted resource
 * string. The tip, driver and card values are then bolded by searching for them in that string.
 * onCloseClick fires from the icon, onSendClick fires from the button, and showSpinner puts the
 * button into its loading state.
 */
package app.history.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import components.PrimaryButton
import ui.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.SystemBars
import app.theme.TypographyStyles

@Composable
fun SendReceiptContent(
    tipAmount: String,
    driverName: String,
    creditCart: String,
    dispatchId: String,
    date: String,
    showSpinner: Boolean,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {

        Icon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(32.dp)
                .clickable { onCloseClick() },
            painter = painterResource(id = R.drawable.ic_close_white),
            contentDescription = null,
            tint = SystemBars.colors.content
        )

        Text(
            modifier = Modifier,
            text = stringResource(R.string.send_receipt_title),
            color = SystemBars.colors.content,
            style = TypographyStyles.bold.title
        )

        Spacer(modifier = Modifier.height(Dimens.spacing))

        // isBlank is true for empty and whitespace-only names, so "" and "  " both show the
        // fallback string. The bolding below searches for this value, not the raw driverName.
        val cleanedDriver = if (driverName.isBlank()) stringResource(R.string.send_receipt_driver_unknown) else driverName

        // Arguments go in the order tip, driver, dispatch id, date and card, and that order must
        // match the placeholders of send_receipt_description.
        val description = stringResource(
            id = R.string.send_receipt_description,
            tipAmount,
            cleanedDriver,
            dispatchId,
            date,
            creditCart)

        Text(
            buildAnnotatedString {
                append(description)

                val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)

                // indexOf returns the first match, so for "Tip $5 for Ana" with tipAmount "$5" the
                // bold range runs from 4 to 6. If the same text appears earlier in the
                // description, that earlier copy is the one bolded. dispatchId and date keep
                // regular weight.
                addStyle(
                    start = description.indexOf(tipAmount), end = description.indexOf(tipAmount) + tipAmount.length, style = boldStyle
                )

                addStyle(
                    start = description.indexOf(cleanedDriver), end = description.indexOf(cleanedDriver) + cleanedDriver.length, style = boldStyle
                )

                addStyle(
                    start = description.indexOf(creditCart),
                    end = description.indexOf(creditCart) + creditCart.length,
                    style = boldStyle
                )
            }, style = TypographyStyles.regular.body, color = SystemBars.colors.content

        )

        Spacer(modifier = Modifier.height(Dimens.spacing))

        // showSpinner is passed as isLoading, so the button's loading state follows the caller's
        // flag, and a press calls onSendClick.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(1f),
            model = PrimaryButtonModel(
                title = stringResource(R.string.send_receipt_send),
                onClick = onSendClick,
                isLoading = showSpinner
            )
        )
    }
}
