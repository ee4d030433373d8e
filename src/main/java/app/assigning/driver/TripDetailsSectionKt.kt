/*
 * Lays out the trip details body as one full-width Column. It holds a heading, a highlighted
 * location notice, an optional subtitle, up to two labelled TableCell rows and an optional call
 * button. All values arrive as parameters, and taps are reported only through onTripDetailsClick.
 * Each nullable parameter controls one element and is skipped when null, while the spacers and the
 * divider around it are always drawn.
 */
@file:JvmName("TripDetailsSectionKt")

package app.assigning.driver

import app.R
import app.ui.components.LoadingPrimaryButton
import app.ui.components.TableCell
import app.ui.model.CellModel
import app.theme.Dimens
import app.theme.PassengerAppTheme
import ui.model.PrimaryButtonModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

@Composable
fun TripDetailsSection(
  title: String,
  subtitle: String?,
  buttonTitle: String?,
  buttonDescription: String?,
  isCallAvailable: Boolean,
  onTripDetailsClick: () -> Unit
) {
  val modifier = Modifier.fillMaxWidth()
  Column(modifier) {
    Text(
      text = title,
      color = PassengerAppTheme.textColors.primary,
      style = PassengerAppTheme.typography.headings.heading2
    )
    Spacer(modifier = Modifier.height(Dimens.spacing))

    // The notice joins three string resources with single spaces, as "A" + " " + bold "B" + " " +
    // "C". Only the middle resource gets the bold SpanStyle.
    val locationText = buildAnnotatedString {
      append(stringResource(R.string.location_title))
      append(" ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(stringResource(R.string.assigning_driver_subtitle_location))
      }
      append(" ")
      append(stringResource(R.string.assigning_driver_subtitle_location_end))
    }
    // Clip comes before background, so the info colour is painted inside the rounded corners.
    // Padding comes last, so it insets the text within that box.
    Text(
      text = locationText,
      modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(Dimens.cornerRadius))
        .background(PassengerAppTheme.colors.infoBackground)
        .padding(Dimens.spacing),
      color = PassengerAppTheme.colors.onInfoBackground
    )

    Spacer(modifier = Modifier.height(Dimens.spacing))
    subtitle?.let {
      Text(
        text = it,
        color = PassengerAppTheme.textColors.primary,
        style = PassengerAppTheme.typography.headings.subHead
      )
    }
    // This spacer is emitted even when subtitle is null. A missing subtitle therefore leaves two
    // Dimens.spacing gaps back to back below the notice.
    Spacer(modifier = Modifier.height(Dimens.spacing))

    // buttonTitle becomes the description of a cell headed by the uppercased V2_livePickup
    // resource. TripDetailsScreen passes timeRows.valueRow here.
    buttonTitle?.let {
      TableCell(
        cellModel = CellModel(
          title = stringResource(R.string.V2_livePickup).uppercase(),
          description = it,
        ),
        showButton = true,
        isInfiniteTransition = true
      )
    }
    Spacer(modifier = Modifier.height(Dimens.spacing))
    Divider()
    Spacer(modifier = Modifier.height(Dimens.spacing))

    buttonDescription?.let {
      TableCell(
        cellModel = CellModel(
          title = stringResource(R.string.fold_baggage).uppercase(),
          description = it,
        ),
        showButton = true,
        isInfiniteTransition = true
      )
    }
    Spacer(modifier = Modifier.height(Dimens.spacing))
    // The button's click goes to onTripDetailsClick, which TripDetailsScreen uses to open the
    // booking details dialog. When isCallAvailable is false, no button is drawn.
    if (isCallAvailable) {
      LoadingPrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        primaryButtonModel = PrimaryButtonModel(
          title = stringResource(R.string.assigning_driver_button_call_title),
          onClick = onTripDetailsClick,
        ),
      )
    }
  }
}
