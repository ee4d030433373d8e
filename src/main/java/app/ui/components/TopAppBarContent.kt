/*
 * Puts an optional actionable text at the end of the top app bar row: a null model emits nothing,
 * and otherwise the text gets the theme's end padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.model.ActionableTextModel

/**
 * Renders the content that appears inside the top app bar.
 */
@Composable
internal fun RowScope.TopAppBarContent(
    actions: ActionableTextModel?,
) {
    if (actions != null) {
        val button = actions
        ActionableText(
            Modifier
                .padding(end = Dimens.actionEndPadding),
            button
        )
    }
}
