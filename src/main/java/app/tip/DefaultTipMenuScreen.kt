/*
 * Shows the default tip menu as a bottom sheet. TipScreen observes the view model's LiveData
 * streams and passes their values as they are to components.BottomSheet. It also draws a column of
 * radio rows, one per tip item, followed by the confirm button. TipRow draws the same row on its
 * own, for callers that lay out the list themselves. The JvmName makes the generated class
 * TipScreenKt.
 */
@file:JvmName("TipScreenKt")

package app.tip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BottomSheet
import components.PrimaryButton
import settip.SetDefaultTipMenuViewModel
import theme.Sizing
import tiplist.TipTypeItem
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
internal fun TipScreen(viewModel: SetDefaultTipMenuViewModel) {
    // observeAsState needs an initial value because LiveData may not hold one yet. Until then the
    // sheet gets false flags, a default toolbar and an empty list.
    val isLoading by viewModel.isLoadingLive.observeAsState(initial = false)
    val isEmpty by viewModel.isEmptyLive.observeAsState(initial = false)
    val isRefreshing by viewModel.isRefreshingLive.observeAsState(initial = false)
    val toolbarModel by viewModel.dialogState.observeAsState(initial = ToolbarModel())
    val tipItems by viewModel.tipItems.observeAsState(initial = listOf())
    // Until the view model posts one, the confirm button has a blank label and a click that does
    // nothing.
    val confirmModel by viewModel.confirmState.observeAsState(initial = PrimaryButtonModel("", onClick = {}))
    BottomSheet(
        loading = isLoading,
        visible = isEmpty,
        enabled = isRefreshing,
        toolbarModel = toolbarModel,
        content = {
            Column(modifier = Modifier.padding(horizontal = Sizing.screenPadding)) {
                // Rows follow the list's order. The row tap and the radio button call the same
                // item.onClick, and a disabled item turns off both.
                tipItems.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(enabled = item.isEnabled, onClick = item.onClick),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = item.isSelected, onClick = item.onClick, enabled = item.isEnabled)
                        Text(item.title)
                    }
                }
                // The confirm button comes after every row, inside the same padded column.
                PrimaryButton(Modifier.fillMaxWidth(), confirmModel)
            }
        },
    )
}

/** A row of the default tip menu (as app.prebooking.SwitchableComposableB restarts it): its radio button and title; a tap selects it. */
@Composable
fun TipRow(modifier: Modifier, tipItem: TipTypeItem) {
    // Same layout as the inline rows. The caller's modifier comes first, with fillMaxWidth and
    // clickable appended to it.
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = tipItem.isEnabled, onClick = tipItem.onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = tipItem.isSelected, onClick = tipItem.onClick, enabled = tipItem.isEnabled)
        Text(tipItem.title)
    }
}
