/*
 * Renders toolbars as a column: an optional top gap, then a Material top app bar that carries only
 * the navigation icon and the actions, then title and subtitle text drawn below the bar rather
 * than inside it. ToolbarSurface owns that shared frame. ToolbarContent and Toolbar both read a
 * ToolbarModel, hand its colour, navigation icon and action to the surface, and supply the text
 * column as its content. ToolbarContent makes the whole text block clickable and puts a trailing
 * icon beside the subtitle. Toolbar takes its paddings as parameters and uses
 * shouldCapitalizeTitle to choose between the raw title and its toDisplayText form.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import payment.toDisplayText
import ui.model.ToolbarModel

@Composable
fun ToolbarContent(toolbarModel: ToolbarModel, onToolbarContentClick: () -> Unit) {
    ToolbarSurface(
        color = toolbarModel.color,
        navigationIconModel = toolbarModel.toolbarNavigationIconModel,
        action = toolbarModel.toolbarAction,
    ) {
        Column(
            modifier = Modifier
                .clickable { onToolbarContentClick() }
        ) {
            // apply returns the title itself, so the elvis Spacer is reached only when the title
            // is null, not as a result of the Text call; inside apply, toDisplayText is invoked
            // with the title as its receiver.
            toolbarModel.title?.apply {
                Text(
                    text = toDisplayText(),
                    modifier = Modifier
                        .padding(
                            start = Dimens.dimen21.dp,
                            top = dimensionResource(id = 2131100478),
                            end = Dimens.dimen21.dp
                        ),
                    color = PassengerAppTheme.colorScheme.color2,
                    style = PassengerAppTheme.typography.preset2.heading2
                )
            } ?: Spacer(modifier = Modifier
                .height(dimensionResource(id = 2131100473))
                .fillMaxWidth()
            )
            toolbarModel.subtitle?.apply {
                Row {
                    // A weight of 1f with fill gives the text all the width the icon leaves over,
                    // which keeps the icon at the end edge even when the subtitle is short.
                    Text(
                        text = toDisplayText(),
                        modifier = Modifier
                            .padding(start = Dimens.dimen21.dp, top = 6.dp, end = Dimens.dimen21.dp)
                            .weight(1f, fill = true),
                        color = PassengerAppTheme.colorScheme.color3,
                        style = PassengerAppTheme.typography.subHead
                    )
                    // The null content description marks the icon as decorative, so accessibility
                    // services do not announce it.
                    Icon(
                        painter = painterResource(id = 2131165490),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = dimensionResource(id = 2131100478), end = Dimens.dimen21.dp),
                        tint = PassengerAppTheme.colorScheme.color6,
                    )
                }
            } ?: Spacer(modifier = Modifier
                .height(Dimens.dimen60.dp)
                .fillMaxWidth()
            )
        }
    }
}

/**
 * widthFraction becomes the surface's gap above the bar, while topPadding here is only the height
 * of the spacer that stands in for a blank title; with the defaults, a blank title gives a 0 dp
 * gap above the bar and a Dimens.dimen62 dp spacer below it.
 */
@Composable
fun Toolbar(
    toolbarModel: ToolbarModel,
    widthFraction: Dp = 0.dp,
    topPadding: Dp = Dimens.dimen62.dp,
    horizontalPadding: Dp = Dimens.dimen21.dp,
) {
    ToolbarSurface(
        color = toolbarModel.color,
        navigationIconModel = toolbarModel.toolbarNavigationIconModel,
        action = toolbarModel.toolbarAction,
        topPadding = widthFraction,
        horizontalPadding = horizontalPadding,
    ) {
        Column {
            val title = toolbarModel.title
            // Unlike ToolbarContent, this check sends blank strings as well as null to the spacer.
            if (!title.isNullOrBlank()) {
                // horizontalPadding applies only to the start edge; the end inset stays at
                // Dimens.dimen21 whatever the caller passes.
                Text(
                    text = if (toolbarModel.shouldCapitalizeTitle) title.toDisplayText() else title,
                    modifier = Modifier
                        .padding(start = horizontalPadding, top = Dimens.dimen21.dp, end = Dimens.dimen21.dp),
                    color = PassengerAppTheme.colorScheme.color2,
                    style = PassengerAppTheme.typography.preset2.heading2
                )
            } else {
                Spacer(modifier = Modifier
                    .height(topPadding)
                    .fillMaxWidth()
                )
            }
            val subtitle = toolbarModel.subtitle
            // A null or blank subtitle emits nothing, so no space is reserved beneath the title.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding,
                            top = dimensionResource(id = 2131100478),
                            end = Dimens.dimen21.dp
                        ),
                    color = PassengerAppTheme.colorScheme.color3,
                    style = PassengerAppTheme.typography.subHead
                )
            }
        }
    }
}

/**
 * Content is placed after the TopAppBar in the same Column, so callers' text appears below the
 * bar; the bar's own title slot is left empty.
 */
@Composable
fun ToolbarSurface(
    color: Color?,
    navigationIconModel: IconModel?,
    action: ActionableTextModel?,
    topPadding: Dp = 0.dp,
    horizontalPadding: Dp = Dimens.dimen21.dp,
    content: @Composable () -> Unit
) {
    // The "toolbar" test tag sits on the outer column, so UI tests that locate it get the gap, the
    // bar and the content as one node.
    Column(
        modifier = Modifier
            .testTag("toolbar")
    ) {
        Spacer(modifier = Modifier.height(topPadding))
        // A null colour falls back to the theme's surface colour, and an elevation of 0 dp removes
        // the bar's shadow.
        TopAppBar(
            title = {},
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { ToolbarNavigationIcon(navigationIconModel, horizontalPadding) },
            actions = { ToolbarAction(action) },
            backgroundColor = color ?: MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
        content()
    }
}
