package app.ui.model

/** A button for one [selection] of a single-choice group. */
data class SelectableButtonModel<T>(
    val selection: T,
    val text: String,
    val onClick: (T) -> Unit,
    @JvmField val isSelected: Boolean,
)
