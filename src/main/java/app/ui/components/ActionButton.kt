/*
 * Supplies the body of a button row that draws a text field for one input model. It forwards value
 * changes to onClick along with that model, and uses ButtonLabelContent as the leading icon. Null
 * title and subtitle are drawn as empty text. A trailing icon is shown only when the input model
 * has one.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import ui.model.InputFieldModel

/** ActionButton: the content of a button showing a title, a subtitle and an icon. */
class ActionButton(
    val title: String?,
    val subtitle: String?,
    val input: InputFieldModel,
    val onClick: (String, Any?) -> Unit,
    val keepOpenOnEnter: Boolean,
    val notifySelected: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change flags equal 16 and the composer allows
        // skipping. In every other case the field is rebuilt.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val title = this.title ?: ""
            val subtitle = this.subtitle ?: ""
            // Only whether a trailing icon exists matters here. The icon value itself is not read.
            val detailsColor = input.trailingIcon != null
            // The adapter is remembered with onClick and input as keys, so the same instance
            // survives recomposition until either key changes. Each new text value reaches onClick
            // as (value, input).
            val iconFactory: (String) -> Unit = remember(onClick, input) { { value: String -> onClick(value, input) } }
            // The leading icon content is remembered under a fixed key and built from the same
            // input model, so its icon follows input.icon.
            val label = rememberComposableLambda(1994457935, true, ButtonLabelContent(input))
            // isError is always false here, so this button never shows an error state.
            TextField(
                title = title,
                subtitle = subtitle,
                onValueChange = iconFactory,
                keepOpenOnEnter = keepOpenOnEnter,
                notifySelected = notifySelected,
                isError = false,
                showTrailingIcon = detailsColor,
                leadingIcon = label,
            )
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
