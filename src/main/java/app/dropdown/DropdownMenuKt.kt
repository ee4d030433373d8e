/*
 * Renders a selection dropdown whose items and selected index come from a DropdownController, and
 * reports the user's choice back to it. The public DropdownMenu collects the controller's title
 * and selected-index flows as state and draws a trigger, either the compact DropdownHint or the
 * titled DropdownValue. It keeps a local open/closed flag that the trigger toggles and the popup
 * clears. Each popup row is a DropdownItem whose click calls setOnItemSelectedFlow on the
 * controller before closing the menu. The new index then flows back through the collected state to
 * update both the highlighted row and the trigger text.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import androidx.compose.runtime.collectAsState
import util.mapState

/**
 * Fixed width of the popup, independent of the trigger's width.
 */
val MenuWidth: Dp = 280.dp
/**
 * Serves both as each row's minimum height and as the unit that caps the popup height.
 */
val ItemHeight = 48.dp

/**
 * Shows a trigger view that opens a menu of the controller's items.
 * Choosing an item notifies the controller and closes the menu.
 *
 * @param controller The controller that manages the dropdown state and logic.
 * @param isExpanded Enables the trigger view unless there is only a single item.
 * @param modifier The modifier for the root composable.
 * @param showIcon Whether the trigger view may show its arrow icon.
 */
@Composable
fun DropdownMenu(
    controller: DropdownController,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true
) {
    val titleRes by controller.titleResFlow.collectAsState()
    // This index drives both which row is highlighted and which text the trigger shows.
    val selectedIndex by controller.onItemSelectedFlow.collectAsState()
    val items = controller.items
    // A single item shown as a text field leaves nothing to choose
    val isSingleItem = items.size == 1 && controller.showTextField
    // For example, isExpanded true with one item shown as a text field gives false, so the trigger
    // cannot be clicked and uses the disabled label color.
    val isActive = isExpanded && !isSingleItem
    // Local to this composable: only the trigger toggles it, and only dismissal or a row click
    // clears it.
    val isMenuExpanded = remember { mutableStateOf(false) }
    // getOrElse keeps an index outside the item list, such as 3 with three items, from throwing;
    // the fallback text is shown instead.
    val selectedText by controller.onItemSelectedFlow
        .mapState { controller.items.getOrElse(selectedIndex) { "" } }
        .collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered without keys; it captures the remembered state object, so it keeps toggling the
    // same flag across recompositions.
    val onItemClick = remember {
        { isMenuExpanded.value = !isMenuExpanded.value }
    }
    val textColor = if (isActive) {
        LocalAppColors.current.activeText
    } else {
        // labelColor(false, false, …) asks the Material text field colors for the non-error label
        // color of a disabled field, so inactive triggers match disabled inputs.
        TextFieldDefaults.textFieldColors().labelColor(false, false, interactionSource).value
    }

    // Alignment.TopStart anchors the popup to the trigger's top-left, and the background is
    // applied before the caller's modifier.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.TopStart)
            .background(LocalAppColors.current.background, RectangleShape)
            .then(modifier)
    ) {
        // The trigger gets a click handler that is disabled whenever isActive is false, so a
        // single-item or collapsed dropdown cannot open.
        val baseModifier = Modifier
            .onFocusChanged(remember { { _: FocusState -> } })
            .clickable(
                enabled = isActive,
                onClickLabel = stringResource(2131952718),
                onClick = onItemClick
            )
            .let { base ->

                LocalContext.current
                    .packageManager
                    .hasSystemFeature("android.software.leanback")
                    .let { isLeanback ->

                        if (isLeanback) {
                            // on TV devices the trigger is also selectable
                            base.selectable(
                                selected = false,
                                enabled = isActive,
                                onClick = remember { { isMenuExpanded.value = !isMenuExpanded.value } }
                            )
                        } else {
                            base
                        }
                    }
            }

        // Gives the tag "DropDown:tiny" or "DropDown:normal", depending on which trigger variant
        // is drawn.
        val triggerModifier: Modifier =
            baseModifier.testTag("DropDown:".plus(if (controller.showTinyTriggerView) "tiny" else "normal"))

        Box(triggerModifier) {
            // toggle dropdown menu using this trigger view
            if (controller.showTinyTriggerView) {
                // compact trigger view showing only the selected value
                DropdownHint(
                    hint = selectedText,
                    textColor = textColor,
                    isExpanded = isSingleItem,
                    showIcon = showIcon
                )

            } else {
                // a preview view of the current selected item
                DropdownValue(
                    titleRes = titleRes,
                    isActive = isActive,
                    text = selectedText,
                    textColor = textColor,
                    isExpanded = isSingleItem,
                    showIcon = showIcon
                )
            }
        }
        // The Material popup calls onDismissRequest on an outside tap or back press, which only
        // closes it and leaves the selection unchanged.
        DropdownMenu(
            expanded = isMenuExpanded.value,

            onDismissRequest = { isMenuExpanded.value = false }, modifier = Modifier
                .background(LocalAppColors.current.background, RectangleShape)
                .width(MenuWidth)
                .sizeIn(maxHeight = ItemHeight * 8.9f)

        ) {
            // items of the dropdown menu
            items.forEachIndexed { index, item ->
                val isSelected = index == selectedIndex
                // Rows reuse the trigger's color, so they follow the same active or disabled
                // coloring.
                val itemTextColor = textColor

                // Keyed on controller and index, so each row keeps one stable click lambda until
                // its position or controller changes.
                val onClick = remember(controller, index) {
                    {
                        controller.setOnItemSelectedFlow(index) // this is a callback to the controller
                        isMenuExpanded.value = false
                    }
                }

                DropdownItem(
                    displayValue = item,
                    isSelected = isSelected,
                    textColor = itemTextColor,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * One row of the dropdown menu. The selected row is highlighted and shows an icon.
 */
@Composable
fun DropdownItem(
    displayValue: String,
    isSelected: Boolean,
    textColor: Color,
    onClick: () -> Unit
) {

    // The whole row is the click target, and it is at least ItemHeight tall even for short text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = ItemHeight)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text takes 80% of the width, leaving room for the check icon on the selected row;
        // selection overrides textColor with the theme's primary color.
        Text(
            text = displayValue,
            modifier = Modifier
                .padding(start = 13.dp)
                .fillMaxWidth(0.8f),
            color = if (isSelected) MaterialTheme.colors.primary else textColor,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary
            )
        }
    }

}

/**
 * Title above the selected value, with an optional arrow icon.
 */
@Composable
private fun DropdownValue(
    titleRes: Int?,
    isActive: Boolean,
    text: String,
    textColor: Color,
    isExpanded: Boolean,
    showIcon: Boolean
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 8.dp)) {
            // titleRes must be non-null here; the normal trigger therefore needs the controller to
            // supply a title, while the tiny trigger never reads it.
            DropdownTitle(stringResource(titleRes!!), isActive = isActive)
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = text,
                    color = textColor
                )
            }
        }

        // isExpanded carries the single-item flag from the caller, so the arrow is hidden when
        // there is nothing to choose or when showIcon is false.
        if (!isExpanded && showIcon) {
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_sub_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = textColor
                )
            }
        }

    }
}

/**
 * Compact trigger with no title line; unlike DropdownValue, its arrow uses the theme's iconTint
 * instead of the text color.
 */
@Composable
fun DropdownHint(hint: String, textColor: Color, isExpanded: Boolean, showIcon: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = hint,
            color = textColor
        )
        // Same rule as DropdownValue: no arrow for a single-item dropdown or when the caller
        // disables icons.
        if (!isExpanded && showIcon) {
            Icon(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_sub_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.iconTint
            )
        }
    }
}
