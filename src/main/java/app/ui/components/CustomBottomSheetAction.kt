/*
 * Describes one bottom-sheet button: its label, whether it is primary, and an optional click
 * action.
 */
package app.ui.components

data class CustomBottomSheetAction(
    val buttonText: String,
    val primaryAction: Boolean,
    val action: (() -> Unit)?
) {
    /**
     * Takes the arguments in a different order and maps them onto the primary constructor.
     */
    constructor(bottomSheetButtonText: String, buttonClick: () -> Unit, isPrimary: Boolean) : this(bottomSheetButtonText, isPrimary, buttonClick)
    val bottomSheetButtonText: String get() = buttonText
    val isPrimary: Boolean get() = primaryAction
    /**
     * Does nothing when action is null.
     */
    fun buttonClick() { action?.invoke() }
}
