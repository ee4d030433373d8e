/*
 * Holds a star rating value, a star count and a callback for each changed rating.
 */
package ui.model

data class RatingBarModel(
    val rating: Float,
    val numStars: Int,
    val onRatingChanged: (Float) -> Unit
)
