@file:JvmName("SearchBarKt")

package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ui.model.SearchItemCellModel

/**
 * The search field of an address search (TitleBarLambda restarts it; the first commit's AddressSearch.kt calls it):
 * the typed text with the model's hint, each change given to the model, a clear button while there is text (it
 * keeps the focus in the field, DismissAndCloseRunnable), and the model told when the field gains the focus.
 * The first commit's SearchBar.kt, out of the build, draws another field (SearchFieldState) under the same facade.
 */
@Composable
fun SearchField(cellModel: SearchItemCellModel, modifier: Modifier = Modifier) {
    val focusRequester = remember { FocusRequester() }
    val value = cellModel.text.value
    TextField(
        value = value,
        onValueChange = {
            cellModel.text.value = it
            cellModel.onTextChanged?.invoke(it)
        },
        modifier = modifier
            .fillMaxWidth()
            .testTag("searchField")
            .focusRequester(focusRequester)
            .onFocusChanged(PointerHandlerLambda(cellModel, cellModel.text) as (androidx.compose.ui.focus.FocusState) -> Unit), // the first commit's: the model told the typed text when the field gains the focus
        enabled = cellModel.enabled,
        singleLine = true,
        placeholder = cellModel.hint?.let { hint -> { Text(hint) } },
        trailingIcon = if (cellModel.onClear != null && value.text.isNotEmpty()) {
            {
                IconButton(onClick = { DismissAndCloseRunnable(cellModel, focusRequester).invoke() }) {
                    Icon(painterResource(R.drawable.ic_clear), contentDescription = null)
                }
            }
        } else null,
    )
    if (cellModel.isFocused) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
