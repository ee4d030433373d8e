package app.ui.model

/** A list cell for one [item] of a single-choice list. */
data class SelectableCellModel<T>(
    val item: T,
    val text: String,
    val selectionCallback: (T) -> Unit,
    val isSelected: Boolean,
)
