/*
 * Shows the card authorization sheet in a full-width Surface whose top corners are rounded by 20
 * dp. While isLoading is true, the sheet shows only a padded LoadingIndicator with no buttons.
 * Otherwise it stacks a fixed title and description from string resources, an authorize button and
 * a cancel button in a padded column. The two callbacks go straight to the buttons, and the caller
 * switches between the states by changing isLoading.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.TypographyStyles
import app.ui.components.LoadingIndicator
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import ui.model.PrimaryButtonModel

@Composable
fun CardAuthorizationDialog(
    onAuthorizeCardClick: () -> Unit,
    onCancelBookingClick: () -> Unit,
    isLoading: Boolean
) {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth(),
        content = {
            if (isLoading) {
                // Uses the auth_input_width dimension for vertical padding, the same value as the
                // loading branch of BookingOptionsDialog.
                LoadingIndicator(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.auth_input_width))
                )
            } else {
                // Unlike BookingOptionsDialog, no text here depends on the arguments, so this
                // content differs between calls only through its two click handlers.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(Dimens.contentPadding)
                ) {
                    Text(
                        text = stringResource(R.string.cardauthorization_title),
                        style = TypographyStyles.bold.headline
                    )

                    Spacer(modifier = Modifier.height(Dimens.textSpacing))

                    Text(
                        text = stringResource(R.string.cardauthorization_description),
                        style = TypographyStyles.regular.body
                    )

                    // Dimens.buttonSpacing is used both above the first button and between the two
                    // buttons.
                    Spacer(modifier = Modifier.height(Dimens.buttonSpacing))

                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        model = PrimaryButtonModel(
                            title = stringResource(R.string.cardauthorization_buttontext),
                            onClick = onAuthorizeCardClick
                        )
                    )

                    Spacer(modifier = Modifier.height(Dimens.buttonSpacing))

                    // Cancel reuses PrimaryButtonModel and the shared cancel string, and it calls
                    // onCancelBookingClick directly with no step in between.
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        model = PrimaryButtonModel(
                            title = stringResource(R.string.common_button_cancel),
                            onClick = onCancelBookingClick
                        )
                    )
                }
            }
        }
    )
}
