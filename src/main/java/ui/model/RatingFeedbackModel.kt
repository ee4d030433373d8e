/*
 * Holds one selectable feedback option; its selection callback is nullable.
 */
package ui.model

data class RatingFeedbackModel(
    val id: String,
    val value: String,
    val isSelected: Boolean,
    val onRatingOptionSelected: ((String) -> Unit)?,
)
