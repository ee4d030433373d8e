package app.ui.model

import app.text.HighlightedText

/** A table cell: title (plain or with a highlighted part), subtitle, description, icons at both ends. */
data class CellModel(
    val id: String? = null,
    val title: String? = null,
    val formattedTitle: HighlightedText? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val startIcon: IconModel? = null,
    val endIcon: IconModel? = null,
    @JvmField val onClick: (() -> Unit)? = null,
    @JvmField val contentDescription: String? = null,
    val error: String? = null,
    val logoIcon: IconModel? = null,
    @JvmField val onLongPress: (() -> Unit)? = null,
)
