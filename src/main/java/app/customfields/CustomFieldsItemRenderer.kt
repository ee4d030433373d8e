/*
 * Draws one row of the custom fields list as a composable function object. It takes the field at
 * the given index and shows it as a select or text input, passing that row's focus requester and
 * the following row's.
 */
package app.customfields

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import ui.model.CustomFieldModel
import ui.model.SelectFieldModel
import ui.model.TextFieldModel

class CustomFieldsItemRenderer(
    private val fields: List<CustomFieldModel>,
    private val fieldEntries: ArrayList<FocusRequester>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // fieldEntries must hold at least as many requesters as there are fields, or indexing it
        // fails.
        val item = fields[index]
        val lastEntryChangeListener = fieldEntries[index]
        // This is null for the last row, so the last field has no next requester.
        val nextFocusChangeListener = fieldEntries.getOrNull(index + 1)
        if (item is SelectFieldModel) {
            SelectFieldItem(
                model = item,
                focusRequester = lastEntryChangeListener,
                nextFocusRequester = nextFocusChangeListener
            )
        } else if (item is TextFieldModel) {
            TextFieldItem(
                model = item,
                focusRequester = lastEntryChangeListener,
                nextFocusRequester = nextFocusChangeListener
            )
        }
    }
}
