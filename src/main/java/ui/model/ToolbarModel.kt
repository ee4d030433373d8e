/*
 * Holds toolbar content: optional title, subtitle, navigation icon, text action and color, with
 * title capitalization on by default.
 */
package ui.model

import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import androidx.compose.ui.graphics.Color

data class ToolbarModel(
    val title: String? = null,
    val shouldCapitalizeTitle: Boolean = true,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
    val color: Color? = null
)
