package model

import androidx.compose.ui.graphics.Color

/** How a table cell is drawn: its [colors] (app.ui.components.ItemContent tints the cell's icon with them). */
data class CellStyle(val colors: CellColors)

/** A table cell's colours: its icon's tint. */
data class CellColors(val iconColor: Color)
