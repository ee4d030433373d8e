package app.pickup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.address.item.AddressItem
import app.address.ui.AddressFieldList
import app.theme.Dimens
import app.ui.components.CellIcon
import app.ui.components.RouteSummary
import app.ui.components.Toolbar
import app.ui.model.CellModel
import app.ui.model.IconModel
import ui.model.AddressFieldModel
import ui.model.AlertModel
import ui.model.ToolbarModel

/*
 * The source form of PickupAddressBanner.kt and RouteForm.kt, whose explicit-Composer code (library composables
 * called with a composer argument) stays out of the build; PickupAddressContent.kt calls these.
 */

/** The collapsed pickup sheet: the pickup's address, an alert about it, the "Where to?" action and the suggestions. */
@Composable
fun PickupAddressBanner(
    modifier: Modifier,
    title: String?,
    route: AlertModel?,
    addresses: List<Any?>?,
    onWhereToButtonClick: () -> Unit,
    notifyBottomSheetContentUpdated: () -> Any?,
) {
    Column(modifier) {
        Text(title.orEmpty(), Modifier.fillMaxWidth().padding(Dimens.horizontalPadding).testTag("pickupAddress"))
        route?.let { Text(listOfNotNull(it.cell.title, it.cell.subtitle).joinToString("\n"), Modifier.padding(Dimens.horizontalPadding)
            .let { m -> it.cell.onClick?.let { onClick -> m.clickable(onClick = onClick) } ?: m }) } // a tap on the alert (the unrated ride's card opens its rating)
        route?.cell?.endIcon?.let { CellIcon(Modifier.testTag("cellEndContent"), it, Color.Unspecified) } // its end icon, as PickupAddressBanner.kt's MessageBanner draws it (the unrated ride's remove)
        WhereToButton(onWhereToButtonClick)
        if (addresses != null) {
            AddressFieldList(addresses.filterIsInstance<AddressItem>(), Modifier.fillMaxWidth().testTag("addressSuggestions"))
        }
    }
}

/** The collapsed sheet's "Where to?" action, which opens the destination search (BottomSheet.kt's WhereToButton; ComposeScreenLambda restarts it). */
@Composable
fun WhereToButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().testTag("where_to_button")) {
        Text(stringResource(R.string.destination_hint))
    }
}

/** The expanded pickup sheet: the route form (pickup, stops, destination) over the suggestions for the open field. */
@Composable
fun RouteForm(
    modifier: Modifier,
    list: List<Any>?,
    pickup: AddressFieldModel?,
    vias: List<AddressFieldModel>?,
    destination: AddressFieldModel?,
    showPoweredBy: Boolean,
    onToolbarIconClick: () -> Any?,
) {
    Column(modifier) {
        Toolbar(ToolbarModel(toolbarNavigationIconModel = IconModel(R.drawable.ic_close) { onToolbarIconClick() }))
        if (pickup != null && destination != null) RouteSummary(pickup, vias.orEmpty(), destination)
        AddressFieldList(list.orEmpty().filterIsInstance<AddressItem>(), Modifier.fillMaxWidth())
        if (showPoweredBy) Image(painterResource(R.drawable.powered_by_google_on_white), "Powered by Google")
    }
}

/**
 * The route form over cells (RouteForm.kt's form, which ComposeTipLambda restarts): the close action, the pickup,
 * the stops and the destination as cells (tapped to change), the suggestions for the open field and, when the
 * suggestions come from Google, its logo.
 */
@Composable
fun RouteForm(
    modifier: Modifier,
    list: List<Any>?,
    pickup: CellModel,
    vias: List<CellModel>,
    destination: CellModel,
    showPoweredBy: Boolean,
    onToolbarIconClick: () -> Unit,
) {
    Column(modifier) {
        Toolbar(ToolbarModel(toolbarNavigationIconModel = IconModel(R.drawable.ic_close) { onToolbarIconClick() }))
        (listOf(pickup) + vias + destination).forEach { cell ->
            Column(
                Modifier.fillMaxWidth()
                    .let { m -> cell.onClick?.let { m.clickable(onClick = it) } ?: m }
                    .padding(Dimens.horizontalPadding),
            ) {
                cell.title?.let { Text(it) }
                cell.subtitle?.let { Text(it) }
            }
        }
        AddressFieldList(list.orEmpty().filterIsInstance<AddressItem>(), Modifier.fillMaxWidth())
        if (showPoweredBy) Image(painterResource(R.drawable.powered_by_google_on_white), "Powered by Google")
    }
}
