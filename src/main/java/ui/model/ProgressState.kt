package ui.model

import app.ui.components.SimpleCellColors

/** The colours a cell is drawn with. */
data class ProgressState(
    val cellColors: SimpleCellColors,
)
