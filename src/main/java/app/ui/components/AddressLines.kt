/*
 * Renders an AddressModel as up to three single-line texts and frames those lines in two layouts.
 * AddressLines is the shared core that both other composables call with the same model.
 * AddressFields places the lines in a rounded card row after a fixed icon and a drawn vertical
 * divider. AddressCard builds on ActionButtonContent with a pin icon in front and a chevron behind
 * the lines. Whether the card is clickable, and whether it shows the chevron, both follow from the
 * model's nullable onClick.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.PassengerAppTypography
import address.AddressModel

/**
 * The title, subtitle and details are each drawn only when non-null, so an all-null model gives an
 * empty Column. The title uses the bold subhead in the primary color, while subtitle and details
 * share the regular subhead in the secondary color. Every line is cut to one line with an ellipsis
 * and fills the width, so long addresses never wrap.
 */
@Composable
fun AddressLines(modifier: Modifier, model: AddressModel) {
    Column(modifier = modifier) {
        val title = model.title
        if (title != null) {
            val subHeader = PassengerAppTheme.typography.bold.subHead
            val color = PassengerAppTheme.colors.primary
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                style = subHeader,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        val subtitle = model.subtitle
        if (subtitle != null) {
            val subHeader = PassengerAppTheme.typography.subHead
            val color = PassengerAppTheme.colors.secondary
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                style= subHeader,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        val details = model.details
        if (details != null) {
            val styleType: PassengerAppTypography = PassengerAppTheme.typography
            val style: TextStyle = styleType.subHead
            val color = PassengerAppTheme.colors.secondary
            Text(
                text = details,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                style = style,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic height. That gives
 * the divider and the lines, which both use fillMaxHeight, a bounded height to fill instead of the
 * parent's full maximum height.
 */
@Composable
fun AddressFields(modifier: Modifier = Modifier, model: AddressModel) {
    val colorScheme = PassengerAppTheme.colors
    // background comes before padding in the chain, so the rounded card color also covers the
    // horizontal padding.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(colorScheme.cardBackground, RoundedCornerShape(Dimens.cornerRadius))
            .padding(horizontal = Dimens.cardHorizontalPadding),
    ) {
        // address drawable resource
        Icon(
            painter = painterResource(id = 2131165517),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = Dimens.iconPadding, vertical = Dimens.iconVerticalPadding)
                .size(Dimens.iconSize),
            tint = Color.Unspecified
        )
        // Read here because MaterialTheme is composition-local and cannot be read inside the
        // non-composable draw lambda. The captured color is drawn as a full-size rect, which turns
        // the narrow Spacer into a vertical divider line.
        val dividerColor = MaterialTheme.colorScheme.outlineVariant
        Spacer(
            modifier = Modifier
                .width(Dimens.dividerWidth)
                .fillMaxHeight()
                .drawBehind { drawRect(dividerColor) }
        )
        AddressLines(
            modifier = Modifier.padding(start = Dimens.iconPadding).fillMaxHeight(),
            model = model,
            )
    }
}
/**
 * The model's nullable onClick is passed straight on to ActionButtonContent. The content lambda's
 * modifier gets extra start padding to keep the lines away from the leading pin icon.
 */
@Composable
fun AddressCard(modifier: Modifier = Modifier, model: AddressModel) {
    val onClick = model.onClick
    ActionButtonContent (
        modifier = modifier.padding(vertical = Dimens.cardVerticalPadding),
        leadingContent = {
            Icon(Icons.Filled.Place, contentDescription = null)
        },
        content = {
            AddressLines(
                modifier = it.padding(start = Dimens.contentPadding),
                model = model
            )
        },
        trailingContent = if (onClick != null) {
            { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
        } else {
            // A model without a click handler gets no trailing slot, so the chevron only appears
            // on cards that can be tapped.
            null
        },
        onClick = onClick,
    )
}
