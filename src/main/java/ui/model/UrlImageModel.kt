package ui.model

/**
 * This is a model for an Image with its url.
 * contentDescription is generally set for accessibility purposes.
 */
data class UrlImageModel(
    val contentDescription: String,
    val url: String,
    @JvmField val onError: () -> Unit
) : UiModel
