@file:JvmName("RatingForm")

package app.rating2

import ui.model.InputFieldModel

/** The rating's comment field with the text typed (BookingRatingCommentUpdater). */
fun withValue(model: InputFieldModel, value: String) = model.copy(value = value)
