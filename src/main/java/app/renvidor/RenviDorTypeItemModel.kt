/*
 * Holds one trip-type option's display text, remaining count, code, decision id and selection
 * flags.
 */
package app.renvidor

data class RenviDorTypeItemModel(
    val tripTypeDisplay: String,
    val remainingTripCount: Int,
    val tripTypeCode: String,
    val decisionId: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
