/*
 * Builds the passenger app's menu as a bottom drawer over the app's main content.
 * PassengerAppMenuScreen collects the view model's menu state, opens or closes the drawer to
 * follow its isMenuOpen flag, and fills the drawer with MenuScreenContent. That content stacks a
 * toolbar and a divider above a scrolling list of rows. MenuItemRow draws each row and uses
 * MenuHeader for the icon with its badge. The help center is drawn alongside the menu whenever the
 * state flag asks for it.
 */
package app.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import app.ui.components.BadgeBox
import app.ui.components.ToolbarContent
import app.ui.components.containerInsets
import app.ui.model.IconModel
import app.utils.formatTitle
import menuitem.MenuItem
import kotlinx.coroutines.Dispatchers
import app.helpcenter.HelpCenterScreen
import kotlinx.coroutines.launch
import ui.model.BadgeModel
import ui.model.ToolbarModel

/**
 * Menu main screen.
 */
@Composable
internal fun MenuScreenContent(
    toolbarModel: ToolbarModel,
    onNavigationClick: () -> Unit,
    menuItems: List<MenuItem>,
    isLiveLocationSharingBottomSheetVisible: Boolean,
    onLiveLocationSharingChange: (Boolean) -> Unit,
    isHelpCenterVisible: Boolean,
    onHelpCenterVisibilityChange: (Boolean) -> Unit
) {
    // The column fills the whole drawer, and the two spacers set the gap between the drawer's top
    // edge and the toolbar.
    Column(Modifier.fillMaxWidth().fillMaxHeight()) {
        Spacer(Modifier.height(Dimens.topSpacing))
        Spacer(Modifier.height(Dimens.smallSpacing))
        // Tapping the toolbar content calls onNavigationClick. In PassengerAppMenuScreen this is
        // onMenuCloseClick, so the tap closes the menu.
        ToolbarContent(toolbarModel = toolbarModel, onToolbarContentClick = onNavigationClick)
        Spacer(Modifier.height(dimensionResource(2131100473)))
        // The divider is inset by the same horizontal padding as the rows, so its ends line up
        // with them.
        Divider(
            Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
            color = PassengerAppTheme.colors.divider
        )
        Spacer(Modifier.height(dimensionResource(2131100479)))
        // Only this inner column scrolls, so the toolbar and divider stay fixed while a long item
        // list moves beneath them.
        Column(Modifier.containerInsets().verticalScroll(rememberScrollState())) {
            // Rows appear in list order. An item whose isVisible is false adds nothing, because
            // MenuItemRow returns early for it.
            menuItems.forEach { menuItem ->
                MenuItemRow(
                    modifier = Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
                    menuItem
                )
            }
        }
    }

    if (isLiveLocationSharingBottomSheetVisible) {
    }

    // The help center is a sibling of the column, not part of the scrolling list. It gets
    // onHelpCenterVisibilityChange as its setShowDialog argument, and it shows only while the
    // caller passes true.
    if (isHelpCenterVisible) {
        HelpCenterScreen(setShowDialog = onHelpCenterVisibilityChange)
    }
}

/**
 * Menu Item Composeable.
 */
@Composable
internal fun MenuItemRow(modifier: Modifier, menuItem: MenuItem) {
    // A hidden item returns before building its row, so it takes no height and cannot be tapped.
    if (!menuItem.isVisible) return
    // Each row is at least cellMinHeight tall and is tappable across its full width. Its contents
    // are centred vertically.
    Row(
        modifier = modifier.heightIn(min = Dimens.cellMinHeight).clickable { menuItem.onActionButtonTapped() }, verticalAlignment = Alignment.CenterVertically) {
        // The end padding keeps a smallSpacing gap between the icon and the title.
        Modifier.let { cellIconModifier ->
            MenuHeader(
                cellIconModifier.padding(end = Dimens.smallSpacing),
                IconModel(menuItem.iconResId),
                menuItem.badge
            )
        }
        // weight(1f) hands the title all the width left after the icon. With maxLines = 1 and
        // ellipsis, a long title is cut short instead of growing the row.
        Modifier.weight(1f).let {
            Text(
                formatTitle(stringResource(menuItem.titleResId)),
                it,
                color = PassengerAppTheme.colors.surface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyStyles.Default.bodyText
            )
        }
    }
}

/**
 * Menu header: the item icon with its badge.
 */
@Composable
internal fun MenuHeader(modifier: Modifier, iconModel: IconModel, badge: BadgeModel?) {
    // BadgeBox receives the row's modifier for the icon, a separate padding for the badge, the
    // badge colour and the item's badge model, which may be null.
    BadgeBox(
        modifier,
        Modifier.padding(top = Dimens.badgePadding, end = Dimens.badgePadding, bottom = Dimens.badgePadding),
        PassengerAppTheme.colors.badge,
        badge
    ) {
        // A null content description plus cleared semantics hides the icon from accessibility
        // services, so the row is announced through its title text alone.
        Icon(
            painterResource(iconModel.resourceId), null,
            Modifier.clearAndSetSemantics { }.size(Dimens.iconSize),
            PassengerAppTheme.colors.surface
        )
    }
}

/**
 * Menu shown in a bottom drawer that expands or closes with the menu state.
 */
@Composable
fun PassengerAppMenuScreen(viewModel: MenuViewModel, content: @Composable () -> Unit) {
    // collectAsState recomposes this screen each time the view model emits a new menu state.
    val menuState by viewModel.menuState.collectAsState()
    val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
    // The effect restarts only when isMenuOpen changes. If the flag flips from false to true
    // during a close, the running close is cancelled and expand starts.
    LaunchedEffect(menuState.isMenuOpen) {
        if (menuState.isMenuOpen) {
            launch(Dispatchers.Main) { drawerState.expand() }
        } else {
            launch(Dispatchers.Main) { drawerState.close() }
        }
    }
    // With gestures disabled, the user cannot drag the drawer, so it moves only when isMenuOpen
    // changes.
    BottomDrawer(
        drawerState = drawerState,
        gesturesEnabled = false,
        drawerContent = {
            MenuScreenContent(
                toolbarModel = ToolbarModel(
                    title = menuState.userName,
                    subtitle = stringResource(id = R.string.ets_sdk_view_profile),
                    toolbarNavigationIconModel = IconModel(
                        R.drawable.ic_clear,
                        onClick = { viewModel.onMenuCloseClick() }
                    )
                ),
                onNavigationClick = viewModel::onMenuCloseClick,
                menuItems = menuState.menuItems,
                isLiveLocationSharingBottomSheetVisible = menuState.isLiveLocationSharingBottomSheetVisible,
                onLiveLocationSharingChange = app.di2.ToggleLiveSharingAdapter(viewModel) as (Boolean) -> Unit,
                isHelpCenterVisible = menuState.isHelpCenterVisible,
                onHelpCenterVisibilityChange = app.di2.HelpCenterVisibilityCallback(viewModel) as (Boolean) -> Unit
            )
        },
        content = { content() }
    )
}
