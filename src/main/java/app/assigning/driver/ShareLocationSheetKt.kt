/*
 * Renders the prompt that asks the passenger to share their live location. A heading, a divider,
 * an explanatory message and two full-width buttons are stacked in a Column. The caller supplies
 * both click callbacks, so this composable holds no state and only reports which button was
 * pressed. Both button labels default to string resources and can be overridden.
 */
@file:JvmName("ShareLocationSheetKt")

package app.assigning.driver

import app.R
import app.ui.components.LoadingPrimaryButton
import app.ui.components.PrimaryButton
import app.theme.PassengerAppTheme
import app.theme.Dimens
import ui.model.PrimaryButtonModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The default labels are resolved with stringResource when the function is called.
 * BottomSheetContent passes neither label, so it always gets both defaults.
 */
@Composable
fun ShareLocationSheet(
  allowShareLocationOnClick: () -> Unit,
  denyShareLocationOnClick: () -> Unit,
  allowShareLocationTitle: String = stringResource(R.string.allow_share_your_live_location_positive_button),
  allowShareLocationMessage: String = stringResource(R.string.allow_share_your_live_location_neutral_button),
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    Text(
      text = stringResource(R.string.allow_share_your_live_location_title),
      color = MaterialTheme.colors.onSurface,
      style = PassengerAppTheme.typography.heading2
    )
    // The divider sits between two equal dividerSpacing gaps, so the heading and the message are
    // spaced symmetrically around it.
    Spacer(modifier = Modifier.height(Dimens.dividerSpacing))
    Divider()
    Spacer(modifier = Modifier.height(Dimens.dividerSpacing))
    Text(
      text = stringResource(R.string.allow_share_your_live_location_message),
      color = MaterialTheme.colors.onSurface,
      style = PassengerAppTheme.typography.bodyText,
    )
    Spacer(modifier = Modifier.height(Dimens.spacing))
    PrimaryButton(
      modifier = Modifier.fillMaxWidth(),
      model = PrimaryButtonModel(
        title = allowShareLocationTitle,
        isLoading = false,
        onClick = allowShareLocationOnClick
      )
    )
    Spacer(modifier = Modifier.height(Dimens.spacing))
    // The second button takes allowShareLocationMessage as its title and fires the deny callback.
    // Its isLoading is passed as false.
    LoadingPrimaryButton(
      modifier = Modifier.fillMaxWidth(),
      primaryButtonModel = PrimaryButtonModel(
        title = allowShareLocationMessage,
        isLoading = false,
        onClick = denyShareLocationOnClick
      )
    )
  }

}
