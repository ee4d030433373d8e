/*
 * Holds title and subtitle colors plus start and end icon tints, which default to
 * Color.Unspecified.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class SimpleCellColors(
    val titleColor: Color,
    val subtitleColor: Color,
    val startIconTint: Color = Color.Unspecified,
    val endIconTint: Color = Color.Unspecified,
)
