/*
 * Holds one tip choice: its amount, display label and selected flag.
 */
package app.dallelor

data class Tip(
    val amount: Double,
    val name: String,
    val isSelected: Boolean
)
