/*
 * Holds a primary button's state: title, optional subtitle, three display flags and a click
 * action.
 */
package ui.model

data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
