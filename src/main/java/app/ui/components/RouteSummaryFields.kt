@file:JvmName("RouteFieldsKt")

package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.theme.Dimens
import ui.model.AddressFieldModel

/** The route form of the destination screen: the pickup, the stops and the destination, each an editable field. */
@Composable
fun RouteSummary(pickupState: AddressFieldModel, viasState: List<AddressFieldModel>, destinationState: AddressFieldModel) {
    val list = ArrayList<AddressFieldModel>()
    list.add(pickupState)
    list.addAll(viasState)
    list.add(destinationState)
    AddressFieldList(list)
}

/**
 * The route's fields in order, pickup first and destination last (RouteSummary; the first commit's ItemListLambda
 * restarts it as RouteFieldsKt.AddressFieldList, the name that app/ui/components/RouteFields.kt, still out, gives it
 * over a route-stop model missing from the tree).
 */
@Composable
fun AddressFieldList(list: ArrayList<AddressFieldModel>) {
    Column(Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        list.forEach { field ->
            val input = field.inputField
            Row {
                TextField(
                    value = input.value.orEmpty(),
                    onValueChange = { input.onValueChange(it, input.tag) },
                    placeholder = input.hint?.let { { Text(it) } },
                    modifier = Modifier.weight(1f).onFocusChanged(FocusGainedListener(input) as (androidx.compose.ui.focus.FocusState) -> Unit), // the first commit's: a field taking the focus tells its model (the route form's handlers act on the focus gained alone)
                    // its trailing clear, as the first commit's fields hand it (onTrailingClick) and FormInputTextFieldContainer draws it
                    trailingIcon = input.onClear?.takeIf { !input.value.isNullOrEmpty() }?.let { { IconButton(it) { Icon(painterResource(app.R.drawable.ic_clear), null) } } },
                )
                // The field's action: add a stop (pickup), remove it (a stop)
                field.action?.let { action -> IconButton({ action.onClick?.invoke() }) { Icon(painterResource(action.resourceId), action.contentDescription) } }
            }
        }
    }
}
