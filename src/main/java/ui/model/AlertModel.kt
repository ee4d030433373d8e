package ui.model

import app.ui.model.CellModel

/** A banner: its cell and how serious it is. */
data class AlertModel(
    val cell: CellModel,
    val severity: Severity = Severity.Info,
)
