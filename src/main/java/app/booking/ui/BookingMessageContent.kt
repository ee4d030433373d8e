/*
 * Lays out the booking alert body as a padded, full-width column: a bold headline title, then the
 * body message, then two full-width buttons separated by theme spacers. The caller supplies the
 * title and message text, while both button labels come from string resources.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.TypographyStyles
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import ui.model.PrimaryButtonModel

/**
 * Body of [BookingAlertDialog]: title, message, a payment method action and a cancel booking action.
 */
@Composable
internal fun BookingMessageContent(
    title: String,
    message: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(Dimens.contentPadding)
    ) {
        Text(
            text = title,
            style = TypographyStyles.bold.headline
        )
        // Dimens.textSpacing separates the two texts, and Dimens.buttonSpacing is used for the
        // gaps around the buttons.
        Spacer(modifier = Modifier.height(Dimens.textSpacing))
        Text(
            text = message,
            style = TypographyStyles.regular.body
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        // This label is always the select payment method string, whatever onPrimaryClick does, so
        // callers should pass the payment method action in that slot.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.trips_booking_action_payment_select_method),
                onClick = onPrimaryClick
            )
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        // SecondaryButton reuses PrimaryButtonModel for its label and click handler, and its label
        // is the shared cancel string.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.common_button_cancel),
                onClick = onSecondaryClick
            )
        )
    }
}
