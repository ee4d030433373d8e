package app.ui.model

import app.offers.Selectable

/** A list cell for one [item] of a single-choice list. */
data class SelectableCellModel<T>(
    val item: T,
    val text: String,
    val selectionCallback: (T) -> Unit,
    override val isSelected: Boolean,
) : Selectable
