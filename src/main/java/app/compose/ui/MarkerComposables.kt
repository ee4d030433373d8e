/*
 * Renders map markers in Compose and supplies two plain helpers for Google Maps markers.
 * MarkerModelContent dispatches on the model's subtype. A MarkerModel goes to AnimatedMarkerCard,
 * which fades in and out, places MarkerTypeContent above or below a bubble button according to the
 * direction, and fills the bubble through MarkerContent. MarkerContent shows EmptyStateText for
 * clusters and otherwise MarkerDetails, a row of badge, type label and click icon. Several colours
 * come from CompositionLocalMarker, so whatever that local provides at the call site decides them.
 * drawableToDescriptor and anchorOffsets work outside composition.
 */
@file:JvmName("MarkerComposables")
package app.compose.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.R
import badge.ButtonModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import components.BitmapImage
import app.ui.components.Chip
import app.ui.components.CountLabel
import app.marker.ClusterModel
import app.marker.MarkerDirection
import app.marker.MarkerIconModel
import app.marker.MarkerImageModel
import app.marker.MarkerModel
import app.marker.MarkerModelBase
import app.marker.MarkerType
import theme.AppShapes
import theme.CompositionLocalMarker
import app.theme.Dimens
import app.theme.TextStyles
import theme.markerColors
import theme.markerStateColors
import theme.markerTextStyle

/**
 * Animated marker card with direction-aware layout
 *
 * Shows the marker bubble with the type indicator above or below it, depending on direction.
 */
@Composable
internal fun AnimatedMarkerCard(model: MarkerModel) {
    // When visible turns false, the content fades out and then leaves composition, along with the
    // type indicator and the bubble.
    AnimatedVisibility(
        visible = model.visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        val direction = model.direction

        // For a given direction at most one of the two MarkerTypeContent branches runs, so the
        // indicator appears once. With TOP it sits above the bubble and with BOTTOM below it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (direction == MarkerDirection.TOP) {
                MarkerTypeContent(model.type)
            }

            // With hideBubble set, only the type indicator is left in the column.
            if (!model.hideBubble) {
                // Button needs a non-null handler, so a null onClick becomes a no-op lambda. The
                // button stays enabled and still shows press feedback.
                Button(
                    onClick = model.onClick ?: { },
                    shape =
                        if (model.isCluster) {
                            // Clusters always get the unselected corners because their badge is
                            // not consulted.
                            bubbleShape(false, direction)
                        } else {
                            // The badge's visibility is passed as bubbleShape's selected flag, so
                            // a visible badge gives the start corners the 50 percent radius.
                            bubbleShape(model.badge.isVisible, direction)
                        },
                    elevation = ButtonDefaults.buttonElevation(),
                    modifier =
                        Modifier
                            .padding(
                                start = 2.dp,
                                top = 2.dp,
                                end = 2.dp,
                                bottom = dimensionResource(R.dimen.marker_bubble_bottom_padding),
                            ),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                        ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    MarkerContent(model = model)
                }
            }

            if (direction == MarkerDirection.BOTTOM) {
                MarkerTypeContent(model.type)
            }
        }
    }
}

/**
 * Text label for marker type
 */
@Composable
fun MarkerTypeLabel(
    message: String,
    type: MarkerType,
    selected: Boolean,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.marker_label_horizontal_padding))
                .height(Dimens.markerLabelHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The when covers the three MarkerType values. Kotlin's uppercase() uses the invariant
        // root locale, so the label does not change with the device language.
        val labelText =
            when (type) {
                MarkerType.ONE -> stringResource(R.string.map_sheet_label_NEARBY)
                MarkerType.TWO -> stringResource(R.string.bottom_sheet_state_map)
                MarkerType.THREE -> stringResource(R.string.label_expanded)
            }.uppercase()

        Text(
            text = labelText,
            color = CompositionLocalMarker.current.color,
            maxLines = 1,
            style = markerTextStyle(TextStyles.label),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.marker_small_spacing)),
        )

        // The content lambda ignores the target state and always shows the same message. Flipping
        // selected therefore only replays the default content transition on an identical label.
        AnimatedContent(
            targetState = selected,
            label = "",
        ) {
            QuestionMarkLabel(message)
        }
    }
}

/**
 * Marker icon composable, shown only when the marker is clickable
 */
@Composable
fun MarkerIcon(onClick: (() -> Unit)?) {
    // The tint is read before the null check, but it is used only when an icon is drawn.
    val markerSet = CompositionLocalMarker.current
    val tint = markerSet.color

    // A null handler draws nothing, so the icon appears exactly when the marker is clickable.
    if (onClick != null) {
        Icon(
            painter = painterResource(R.drawable.baseline_hourglass_empty_24),
            contentDescription = null,
            modifier = Modifier.padding(dimensionResource(R.dimen.marker_small_spacing)),
            tint = tint,
        )
    }
}

@Composable
fun MarkerBadge(
    icon: ButtonModel,
    modifier: Modifier = Modifier,
    showShadow: Boolean,
) {
    // An invisible badge emits nothing, so the details row takes no space for it.
    if (!icon.isVisible) return
    Chip(
        modifier = modifier,
        content = {
            CountLabel(count = icon.count)
        },
    )
}

/**
 * Marker image renderer
 *
 * Displays image from [MarkerImageModel], or a placeholder icon when there is none.
 */
@Composable
fun MarkerImage(markerImage: MarkerImageModel) {
    // A null bitmap falls back to a fixed placeholder drawable, which is tinted by DrawableIcon.
    if (markerImage.bitmap != null) {
        BitmapImage(markerImage.bitmap)
    } else {
        DrawableIcon(R.drawable.baseline_label_important_24)
    }
}

@Composable
fun DrawableIcon(@DrawableRes drawableRes: Int) {
    val colorScheme = MaterialTheme.colorScheme
    // onPrimary is used as the tint, so the icon contrasts with primary-coloured backgrounds
    // rather than with the bubble's surface colour.
    val tint = colorScheme.onPrimary

    Icon(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = Modifier.size(Dimens.iconSize),
        tint = tint,
    )
}

@Composable
fun IconFromModel(icon: MarkerIconModel) {
    DrawableIcon(icon.resId)
}

/**
 * Marker content renderer
 *
 * Delegates to cluster or normal marker based on model type.
 */
@Composable
fun MarkerContent(model: MarkerModel) {
    // Clusters show generic text inside the bubble instead of per-marker details.
    if (model.isCluster) {
        EmptyStateText()
    } else {
        MarkerDetails(model = model)
    }
}

/**
 * Marker type content renderer
 *
 * Renders appropriate layout based on [MarkerType].
 */
@Composable
fun MarkerTypeContent(type: MarkerType) {
    val iconTint = markerColors().iconTint
    val accent = markerStateColors().accent
    // All three indicator variants share this 24dp square; THREE only uses the first two values.
    val bubbleSize = Modifier.size(24.dp)

    when (type) {
        MarkerType.ONE -> {
            // drawCircle's default radius is half the smaller side, so in the 24dp square the
            // accent disc has a 12dp radius. The inner dot uses a quarter of the smaller side,
            // giving a 6dp radius centred on the disc.
            Canvas(modifier = bubbleSize) {
                drawCircle(color = accent)
                drawCircle(color = iconTint, radius = size.minDimension / 4)
            }
        }
        MarkerType.TWO -> {
            Box(
                modifier =
                    bubbleSize.drawBehind {
                        // The Box has no content; drawBehind paints a gray circle filling the 24dp
                        // square.
                        drawCircle(color = Color.Gray)
                    },
            )
        }
        MarkerType.THREE -> {
            // The 8dp icon is top-aligned, followed by a 4dp gap and a caption fixed at 110dp
            // wide.
            Row {
                Icon(
                    painter = painterResource(R.drawable.baseline_edit_24),
                    contentDescription = null,
                    modifier = Modifier.size(8.dp).align(Alignment.Top),
                    tint = iconTint,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // clip is applied before the rectangular background, so the background is cut to
                // the AppShapes.small outline. Padding comes after it, so the padded area is
                // inside the coloured shape.
                Text(
                    text = stringResource(R.string.label_expanded),
                    modifier =
                        Modifier
                            .width(110.dp)
                            .clip(AppShapes.small)
                            .background(markerColors().labelBackground, RectangleShape)
                            .padding(
                                horizontal = Dimens.labelHorizontalPadding,
                                vertical = Dimens.labelVerticalPadding,
                            ),
                    color = markerColors().labelText,
                    style = markerTextStyle(TextStyles.caption),
                )
            }
        }
    }
}

@Composable
fun EmptyStateText() {
    Column(
        modifier = Modifier.padding(Dimens.emptyStatePadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_tap_to_explore),
            color = CompositionLocalMarker.current.titleColor,
            style = TextStyles.heading,
        )
        Text(
            text = stringResource(R.string.dispute_label_description),
            color = CompositionLocalMarker.current.color,
            style = TextStyles.body,
        )
    }
}

/**
 * Marker model content renderer
 *
 * Delegates to appropriate composable based on model type.
 */
@Composable
fun MarkerModelContent(model: MarkerModelBase) {
    // MarkerModelBase subtypes other than these two render nothing.
    when (model) {
        is MarkerModel -> AnimatedMarkerCard(model = model)
        is ClusterModel -> ClusterCount(model = model)
        else -> Unit
    }
}

/**
 * Marker details composable
 *
 * Lays out the badge, the type label and the click icon in a row.
 */
@Composable
fun MarkerDetails(model: MarkerModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // showShadow receives the selection state, but the badge is drawn as a Chip either way.
        MarkerBadge(icon = model.badge, showShadow = model.selected)
        MarkerTypeLabel(
            message = model.title,
            type = model.type,
            selected = model.selected,
        )
        MarkerIcon(onClick = model.onClick)
    }
}

/**
 * Cluster count display
 */
@Composable
fun ClusterCount(model: ClusterModel) {
    // The background is listed before size, yet it still fills the clusterSize circle. The border
    // is then drawn over its edge.
    Box(
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.primary, CircleShape)
                .size(Dimens.clusterSize)
                .border(Dimens.clusterBorderWidth, CompositionLocalMarker.current.borderColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The count is shown as a plain number with no cap or abbreviation, so large counts must
        // fit the fixed circle.
        Text(
            text = model.count.toString(),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.caption,
        )
    }
}

/**
 * Create bubble shape based on selection and direction
 */
@Composable
private fun bubbleShape(
    selected: Boolean,
    direction: MarkerDirection,
): NotchedCornerShape {
    // CornerSize(50) is a percentage, so when selected the start corners become fully rounded. The
    // end corners always keep bubbleCornerRadius.
    val largeCorner = (if (selected) CornerSize(50) else CornerSize(Dimens.bubbleCornerRadius))
    val smallCorner = if (selected) CornerSize(50) else CornerSize(Dimens.bubbleCornerRadius)
    // The spacing is converted to pixels with the current density because the shape takes the
    // value in pixels.
    val spacing = with(LocalDensity.current) { Dimens.bubbleSpacing.toPx() }

    // invertCorners is true only for TOP, mirroring the notch when the indicator is above the
    // bubble.
    return NotchedCornerShape(
        topStart = largeCorner,
        topEnd = CornerSize(Dimens.bubbleCornerRadius),
        bottomStart = smallCorner,
        bottomEnd = CornerSize(Dimens.bubbleCornerRadius),
        cornerRadius = spacing,
        invertCorners = direction == MarkerDirection.TOP,
    )
}

/**
 * Convert drawable resource to Google Maps BitmapDescriptor
 *
 * Loads drawable from Android resources and converts to Google Maps format.
 * Returns null when the drawable cannot be loaded.
 */
fun Context.drawableToDescriptor(
    @DrawableRes drawableRes: Int,
): BitmapDescriptor? {
    // A resource that does not resolve to a drawable makes the whole call return null rather than
    // throw.
    val drawable =
        ResourcesCompat.getDrawable(resources, drawableRes, null)
            ?: return null
    // toBitmap uses the drawable's intrinsic size, so the descriptor has the resource's native
    // pixel dimensions.
    val bitmap = drawable.toBitmap()
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Anchor offset calculation
 *
 * Determines marker anchor position based on direction.
 */
fun anchorOffsets(mapMarkerModelDirection: MarkerDirection): Pair<Float, Float> =
    when (mapMarkerModelDirection) {
        // The anchor values are fractions of the marker image's width and height. For TOP, the
        // point sits horizontally centred and 10 percent down from the top edge, so the image
        // extends below the map position.
        MarkerDirection.TOP -> 0.5f to 0.1f
        // For BOTTOM, the point is 90 percent down, so the image sits almost entirely above the
        // map position.
        MarkerDirection.BOTTOM -> 0.5f to 0.9f
    }

/** The anchor of an address marker ([map.AddressMarker]) whose label sits at [labelPosition]: as for the same [MarkerDirection]. */
fun anchorOffsets(labelPosition: map.LabelPosition): Pair<Float, Float> =
    anchorOffsets(MarkerDirection.valueOf(labelPosition.name))
