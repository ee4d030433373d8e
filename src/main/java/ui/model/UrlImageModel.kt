package ui.model

import app.booking.callback.PostPaymentStateAction

/**
 * This is a model for an Image with its url.
 * contentDescription is generally set for accessibility purposes.
 */
data class UrlImageModel(
    val contentDescription: String,
    val url: String,
    val onError: PostPaymentStateAction
) : UiModel
