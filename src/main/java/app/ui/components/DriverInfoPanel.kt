/*
 * Draws one payment method row from model.cellModel, with an action panel that can be revealed at
 * its end. Tapping the row calls onClick. When showLoading is true and the cell has an endIcon, a
 * toggle image flips a local expanded flag. While that flag is set, a panel whose width follows
 * the animated progress appears at the end, and the content shifts toward the start by the same
 * amount. Tapping the panel calls onLongPress.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.ui.model.CellModel
import app.ui.model.IconModel

/** DriverInfoPanel: a list row that can slide aside to reveal an action panel at its end. */
@Composable
fun DriverInfoPanel(
    modifier: Modifier,
    model: PaymentMethodItemModel,
    textStyle: TextStyleSpec = cellColors(),
    iconSizes: FloatArray? = null,
    maxLines: Int = 1,
    showLoading: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
) {
    // The flag is remembered without keys. It starts collapsed and is not reset when a different
    // model is shown at the same place.
    val isExpandedDefault = remember { mutableStateOf<Boolean>(false) }
    // progress animates toward 1 while expanded and toward 0 when collapsed.
    val progress = animateFloatAsState(if (isExpandedDefault.value) 1f else 0f)
    // Minimum intrinsic height gives the box the content's height, so the panel's fillMaxHeight
    // matches the row.
    Box(modifier.clickable(onClick = { onClick() }).fillMaxWidth().height(IntrinsicSize.Min), contentAlignment = Alignment.TopStart) {
        // The panel and the offset are both gated on the flag. Collapsing therefore removes the
        // panel and returns the content to 0 dp at once, and only expanding is animated. For
        // example, at progress 0.5 the panel is 50 dp wide and the content sits at -50 dp.
        if (isExpandedDefault.value) {
            // The panel's own clickable takes taps inside it, so those go to onLongPress and not
            // to the row's onClick.
            Box(
                Modifier.clickable(onClick = { onLongPress() }).align(Alignment.CenterEnd).fillMaxHeight()
                    .width((progress.value * expandedSize).dp).background(AppColors.SwipeActionBackground),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = stringResource(2131951943), modifier = Modifier.padding(Dimens.SPACING_SMALL), color = Color.f, textAlign = TextAlign.Center, maxLines = 1)
            }
        }
        // The content slides towards the start by the width of the revealed panel.
        Column(Modifier.offset(x = if (isExpandedDefault.value) (progress.value * -expandedSize).dp else 0.dp).fillMaxWidth()) {
            val cell: CellModel = model.cellModel
            Row(Modifier.fillMaxWidth().padding(vertical = Dimens.SPACING_SMALL), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    if (showLoading) {
                        // Only the presence of endIcon matters. Its value is not drawn, and the
                        // toggle image is a fixed drawable.
                        if (cell.endIcon != null) {
                            Image(painter = painterResource(2131165499), contentDescription = null, modifier = Modifier.clickable(onClick = {
                                isExpandedDefault.value = !isExpandedDefault.value
                            }))
                            Spacer(Modifier.width(Dimens.SPACING_MEDIUM))
                        }
                    }
                    // When given, iconSizes is read as the values of a 4x5 ColorMatrix and applied
                    // as a color filter. When null, the icon is drawn unfiltered.
                    cell.iconModel?.let { icon: IconModel ->
                        Image(painter = painterResource(icon.resourceId), contentDescription = null, modifier = Modifier.width(Dimens.LARGE), contentScale = ContentScale.b, colorFilter = iconSizes?.let { ColorFilter.colorMatrix(ColorMatrix(it)) })
                    }
                }
                Spacer(Modifier.width(Dimens.SPACING_MEDIUM))
                Row(Modifier.fillMaxWidth().padding(vertical = Dimens.SPACING_MEDIUM), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    // Only the title and subtitle are passed on, along with the given style and
                    // line limit.
                    CellTitleSubtitle(model = CellModel(title = cell.title, subtitle = cell.subtitle), textStyle = textStyle, maxLines = maxLines)
                    // With showLoading true, one of two images is always shown, chosen by
                    // isSelected. Otherwise an image appears only for a selected item.
                    if (showLoading) {
                        Image(painter = painterResource(if (!model.isSelected) 2131165512 else 2131165497), contentDescription = null, modifier = Modifier.padding(end = Dimens.SPACING_XSMALL))
                    }
                    else if (model.isSelected) {
                        Image(painter = painterResource(2131165497), contentDescription = null, modifier = Modifier.padding(end = Dimens.SPACING_XSMALL))
                    }
                    else {}
                }
            }
            // A non-null subtitleText is shown below the row through ErrorText, after a medium
            // spacer.
            val subtitleText: String? = cell.subtitleText
            if (subtitleText != null) {
                Spacer(Modifier.height(Dimens.SPACING_MEDIUM))
                ErrorText(model = subtitleText)
            }
        }
    }
}

/**
 * Width in dp of the fully revealed panel, and also the full distance the content slides toward
 * the start.
 */
val expandedSize: Float = 100f
