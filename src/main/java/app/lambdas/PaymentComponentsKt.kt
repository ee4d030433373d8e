/*
 * Builds the Jetpack Compose UI for a payment-method component from view-model state.
 * showComponentContainer collects the view model's flows and passes plain values to
 * showComponentContent inside a light AppTheme. showComponentContent lays out three sections: a
 * header with an optional logo and option cell beside the title, subtitle, separator and card
 * details; a row holding the selected payment method, which can open a PaymentMethodPicker, and an
 * optional option-cell box; and an info-items list. A picker choice goes back through the
 * onPaymentMethodChanged callback to the view model, whose updated paymentMethod flow recomposes
 * the content. Only the picker's visibility is held locally.
 */
package app.lambdas

import app.ui.model.IconModel
import ui.model.OptionCellModel
import app.components.CircleContainer
import app.components.CountLabel
import app.components.InfoItemsList
import app.icons.paymentMethodIcon
import app.infoitems.InfoItem
import app.labels.paymentMethodLabel
import app.optioncell.OptionCell
import app.optioncell.OptionCellItem
import app.paymentmethod.AccountPaymentMethod
import app.paymentmethod.BusinessPaymentMethod
import app.paymentmethod.PaymentMethod
import app.paymentmethod.WalletPaymentMethod
import app.paymentpicker.PaymentMethodPicker
import app.theme.AppTheme
import app.theme.Dimens
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

@Composable
fun showSeparator(modifier: Modifier) {
    Divider(
        modifier = modifier,
        color = AppTheme.colors.outline
    )
}

/**
 * Layers three children in a centered Box, and later children draw over earlier ones. The bottom
 * layer is a circle container holding the count label, which appears only when count is non-null.
 * Next is a canvas with a filled disc and a translucent ring. An indeterminate spinner sits on
 * top.
 */
@Composable
fun showCountBadge(count: Int?) {
    Box(contentAlignment = Alignment.Center) {
        CircleContainer(size = Dimens.iconSize) {
            if (count != null) {
                CountLabel(count)
            }
        }
        // The colors are read here in composable scope because the Canvas draw lambda is not a
        // composable context and cannot read theme values.
        val backgroundColor = AppTheme.colors.badgeBackground
        // The ring track is the primary color at 30% opacity, so the spinner stands out against
        // it.
        val trackColor = MaterialTheme.colors.primary.copy(alpha = 0.3f)
        Canvas(modifier = Modifier.size(Dimens.iconSize).padding(Dimens.badgePadding)) {
            drawCircle(color = backgroundColor)
            // toPx() converts the dp stroke width to pixels using the DrawScope's density. This
            // keeps the ring as thick as the spinner's stroke.
            drawCircle(color = trackColor, style = Stroke(width = Dimens.progressStrokeWidth.toPx()))
        }
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.iconSize).padding(Dimens.progressPadding),
            color = MaterialTheme.colors.onPrimary,
            strokeWidth = Dimens.progressStrokeWidth
        )
    }
}

/**
 * Renders nothing when paymentDetails is null. Otherwise it shows a column of up to five
 * single-line, ellipsized texts: name, count, card type, card number and expiry date. Each text is
 * skipped when its field is null, and the name and expiry date use the bold style.
 */
@Composable
fun showCardDetails(paymentDetails: PaymentDetails?, modifier: Modifier = Modifier) {
    if (paymentDetails != null) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingTiny),
                horizontalAlignment = Alignment.Start
            ) {
                val name = paymentDetails.name
                if (name != null) {
                    Text(
                        text = name,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyBold
                    )
                }
                val count = paymentDetails.count
                if (count != null) {
                    // Non-positive counts are hidden as well as null ones. A count of 0 shows
                    // nothing, while 3 shows "3".
                    if (count > 0) {
                        Text(
                            text = count.toString(),
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body
                        )
                    }
                }
                val cardType = paymentDetails.cardType
                if (cardType != null) {
                    Text(
                        text = cardType,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body
                    )
                }
                val cardNumber = paymentDetails.cardNumber
                if (cardNumber != null) {
                    Text(
                        text = cardNumber,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body
                    )
                }
                val expireDate = paymentDetails.expireDate
                if (expireDate != null) {
                    Text(
                        text = expireDate,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyBold
                    )
                }
            }
        }
    }
}

/**
 * Collects six view-model flows with lifecycle awareness, so collection pauses while the lifecycle
 * is below the started state. The other five flows use the overload that takes its start value
 * from the flow itself. Items uses an explicit empty list as its start value instead.
 */
@Composable
fun showComponentContainer(viewModel: OnboardingPaymentMethodViewModel, onComponentUpdated: () -> Unit) {
    val title by viewModel.title.collectAsStateWithLifecycle()
    val subtitle by viewModel.subtitle.collectAsStateWithLifecycle()
    val paymentDetails by viewModel.paymentDetails.collectAsStateWithLifecycle()
    val optionCell by viewModel.optionCell.collectAsStateWithLifecycle()
    val items by viewModel.items.collectAsStateWithLifecycle(initialValue = emptyList())
    val paymentMethod by viewModel.paymentMethod.collectAsStateWithLifecycle()
    // Forces the light theme regardless of the system setting.
    AppTheme(darkTheme = false) {
        // The picker's choice is forwarded to viewModel.onPaymentMethodChanged. The new value
        // comes back only through the collected paymentMethod state, not by local mutation.
        showComponentContent(
            title,
            subtitle,
            paymentDetails,
            optionCell,
            items,
            paymentMethod,
            { viewModel.onPaymentMethodChanged(it) },
            onComponentUpdated
        )
    }
}

/**
 * Stateless apart from the picker's visibility. Every value arrives as a parameter, so the content
 * can be rendered with fixed inputs and no view model.
 */
@Composable
fun showComponentContent(
    title: String?,
    subtitle: String?,
    paymentDetails: PaymentDetails?,
    optionCell: OptionCellModel?,
    items: List<InfoItem>,
    paymentMethod: PaymentMethod?,
    onPaymentMethodChanged: (PaymentMethod) -> Unit,
    onComponentUpdated: (() -> Unit)? = null
) {
    // Read in composable scope because paymentMethodLabel below needs a Context and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The circular background is drawn even when neither a logo nor an option is present.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.logoBackground, CircleShape)
                    .padding(Dimens.spacingSmall),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                horizontalAlignment = Alignment.Start
            ) {
                // The image loads asynchronously from the URL and is cropped into a circle of
                // iconSize. There is no content description.
                if (paymentDetails?.logoUrl != null) {
                    AsyncImage(
                        model = paymentDetails.logoUrl,
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.iconSize).clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                // Animates the change whenever paymentOption changes, including the change to or
                // from null. In the null case the slot renders nothing.
                AnimatedContent(targetState = paymentDetails?.paymentOption, label = "") { option ->
                    if (option != null) {
                        OptionCell(option)
                    }
                }
            }
            // Adds the gap only when the header column has something to show. This keeps the title
            // from being pushed right by an empty header.
            if (paymentDetails?.logoUrl != null || paymentDetails?.paymentOption != null) {
                Spacer(modifier = Modifier.width(Dimens.logoSpacing))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                showTitle(title)
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                showSubtitle(subtitle)
                showSeparator(Modifier.padding(vertical = Dimens.spacingLarge))
                // Card details sit under the separator and render nothing when paymentDetails is
                // null.
                showCardDetails(paymentDetails)
            }
        }
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            verticalAlignment = Alignment.Top
        ) {
            // Picker visibility survives recomposition through remember, but not a configuration
            // change. Both a selection and a dismissal hide the picker.
            val showPicker = remember { mutableStateOf(false) }
            AnimatedVisibility(visible = showPicker.value) {
                PaymentMethodPicker(
                    paymentMethod,
                    { method ->
                        onPaymentMethodChanged(method)
                        // Closes the picker after reporting the choice. The caller therefore does
                        // not need to hide it.
                        showPicker.value = false
                    },
                    { showPicker.value = false }
                )
            }
            // Rebuilt on each composition from paymentMethod, pairing its icon with its localized
            // label. It is null when no method is set, and the box then stays empty.
            val selectedItem = if (paymentMethod != null) {
                val icon = IconModel(paymentMethodIcon(paymentMethod))
                val label = paymentMethodLabel(paymentMethod, context, false)
                OptionCellItem(OptionCellModel(title = label, icon = icon))
            } else {
                null
            }
            // Only these payment method kinds open the picker
            val isSelectable = paymentMethod is DomainCard || paymentMethod is WalletPaymentMethod ||
                paymentMethod is AccountPaymentMethod || paymentMethod is BusinessPaymentMethod
            // Takes the remaining row width through weight(1f). The click handler is added only
            // for selectable kinds; otherwise the plain Modifier leaves the chain unchanged.
            // Because clickable comes before padding in the chain, the touch area covers the full
            // padded box.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.outline, RoundedCornerShape(12.dp))
                    .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(12.dp))
                    .then(
                        if (isSelectable) {
                            Modifier.clickable { showPicker.value = true }
                        } else {
                            Modifier
                        }
                    )
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f, fill = true)
                    .padding(horizontal = Dimens.spacingSmall),
                contentAlignment = Alignment.Center
            ) {
                // Animates the switch between selected items whenever the selection changes.
                AnimatedContent(targetState = selectedItem, label = "") { item ->
                    if (item != null) {
                        OptionCell(item)
                    }
                }
            }
            // This gap is added on top of the row's spacedBy gap. With the option box present, the
            // two boxes end up spacingMedium plus two spacingSmall apart.
            Spacer(modifier = Modifier.width(Dimens.spacingMedium))
            if (optionCell != null) {
                // The box's minimum width is a third of the screen width in dp. For example, a
                // 360dp-wide screen gives a 120dp minimum.
                val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.outline, RoundedCornerShape(12.dp))
                        .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(12.dp))
                        .defaultMinSize(minWidth = (screenWidth / 3).dp, minHeight = 60.dp)
                        .clickable { optionCell.onClick?.invoke() }
                        .padding(horizontal = Dimens.spacingSmall),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null title or null highlight counts as an empty string in the combined
                    // text.
                    val highlight = optionCell.highlight
                    val text = (optionCell.title ?: "") + (highlight ?: "")
                    // The span runs from the highlighted part to the end of the text
                    val highlightStart = if (highlight != null) text.length - highlight.length else text.length
                    // The light span covers only the highlight. For title "Pay " and highlight
                    // "later", the text "Pay later" has length 9, so characters 4 to 9 are light.
                    // With no highlight, the start equals the end, giving an empty span and no
                    // light text. The text wraps to at most two lines and ends in an ellipsis.
                    Text(
                        text = AnnotatedString(
                            text,
                            listOf(
                                AnnotatedString.Range(
                                    SpanStyle(fontWeight = FontWeight.Light),
                                    highlightStart,
                                    text.length
                                )
                            )
                        ),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
        // The info items sit below the payment row, separated from it by spacingLarge of top
        // padding.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An empty items list is passed through unchanged; what it renders then is up to
            // InfoItemsList.
            InfoItemsList(Modifier.padding(horizontal = 0.dp), items, true)
        }
    }
    // Runs on every composition of this content
    onComponentUpdated?.invoke()
}

/**
 * Renders nothing for a null subtitle. Otherwise it shows full-width body text, ellipsized after
 * two lines.
 */
@Composable
fun showSubtitle(s: String?, modifier: Modifier = Modifier) {
    if (s != null) {
        Text(
            text = s,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Renders nothing for a null title. Otherwise it applies the caller's modifier, then fills the
 * width, in the bold title style, ellipsized after two lines.
 */
@Composable
fun showTitle(s: String?, modifier: Modifier = Modifier) {
    if (s != null) {
        Text(
            text = s,
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.titleBold
        )
    }
}
