@file:JvmName("ModelViews")

package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.booking.paymentmethodlist.PaymentMethodActionModel
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.booking.paymentmethodlist.PaymentMethodListMarker
import app.booking.paymentmethodlist.PaymentMethodListRow
import app.theme.Dimens

// The payment method list's action row that the first commit's ComposeBindingAction calls as ModelViews.IconImage,
// the error line that ComposableTextSizeCall restarts as ModelViews.ErrorText, and the list's entry and payment-method
// card that ComposableWithCallbackCall, ComposableStateCall and ComposableSliderCall restart as ModelViews.ModelContent,
// DefaultModelCard and ModelCard. The first commit's ModelViews.kt, still out (its swipe-to-dismiss container,
// payment-method row and cell layout are missing from the tree), declares them in the same shapes and an
// ErrorText(modifier, error): it replaces this file when it comes in.

/** A payment method action: its icon (when it has one) and its title; tapping it runs its action. */
@Composable
fun IconImage(modifier: Modifier, model: PaymentMethodActionModel) {
    val onClick = model.onClick
    Row(
        (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = model.icon
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 16.dp).size(24.dp))
        }
        Text(model.title)
    }
}

/**
 * Runs [ErrorLine] for a caller that passes its changed and default flags and composer first
 * (ComposableTextSizeCall, the restart of a cell's error line).
 */
fun ErrorText(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, error: String) =
    composeBody(composer, changed) { ErrorLine(modifier, error) }

/** An error in a rounded outline: the error icon and the error in capitals on one line, in the error colour. */
@Composable
fun ErrorLine(modifier: Modifier, error: String) {
    Row(
        modifier.padding(bottom = Dimens.spacingLarge)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(Dimens.cornerRadius))
            .padding(Dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_error), contentDescription = "", tint = Color.Unspecified)
        Text(
            error.uppercase(),
            Modifier.weight(1f, true),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** An entry of the payment method list: a header, a payment method (the current one marked) or an add action. */
@Composable
fun ModelContent(
    modifier: Modifier = Modifier,
    model: PaymentMethodListMarker,
    selected: Boolean = false,
    index: Int,
    onClick: (() -> Unit)? = null,
) = PaymentMethodListRow(modifier, model, selected, index, onClick)

/** A payment method's card, with the disclosure arrow when tapping it does something. */
@Composable
fun DefaultModelCard(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
    ModelCard(
        modifier = modifier,
        model = model,
        endContent = if (model.cellModel.onClick != null) {
            { endModifier ->
                Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null, modifier = endModifier)
            }
        } else null,
    )
}

/**
 * A payment method's card: its icon (through the colour matrix, when given; marked when it is the current method),
 * its title and description in [colors] on at most [maxLines] lines, the end content; its subtitle below as an
 * error line. Tapping it runs the cell's action.
 */
@Composable
@JvmName("ModelCard")
fun ModelCard(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    endContent: (@Composable (Modifier) -> Unit)? = null,
    padding: Dp = Dimens.spacingMedium,
    fillHeight: Boolean = false,
    colors: SimpleCellColors = SimpleCellColors(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.onSurfaceVariant),
    colorMatrix: FloatArray? = null,
    maxLines: Int = 1,
) {
    val cell = model.cellModel
    val onClick = cell.onClick
    Column((if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).fillMaxWidth()) {
        Row(modifier.padding(vertical = padding), verticalAlignment = Alignment.CenterVertically) {
            cell.startIcon?.let { icon ->
                Box {
                    Image(
                        painterResource(icon.resourceId),
                        contentDescription = null,
                        modifier = Modifier.padding(start = Dimens.spacingMedium, end = padding).size(Dimens.iconSize),
                        contentScale = ContentScale.Fit,
                        colorFilter = colorMatrix?.let { ColorFilter.colorMatrix(ColorMatrix(it)) },
                    )
                    if (model.isSelected) {
                        Image(painterResource(R.drawable.ic_selected), contentDescription = null, Modifier.align(Alignment.TopEnd))
                    }
                }
            }
            Column(
                Modifier.weight(1f).padding(horizontal = Dimens.spacingMedium)
                    .then(if (fillHeight) Modifier.fillMaxHeight() else Modifier)
            ) {
                Text(cell.title.orEmpty(), color = colors.titleColor, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                cell.description?.let {
                    Text(it, color = colors.subtitleColor, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                }
            }
            endContent?.invoke(Modifier)
        }
        cell.subtitle?.let { ErrorLine(modifier, it) }
    }
}
