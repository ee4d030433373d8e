package ui.model

/**
 * A list item of a trip (app.ui.components.ItemViewsKt's header and details): its title and the value beside it,
 * its subtitle and the value beside it (or the empty-list placeholder), and its route: the first entry (pickup),
 * the middle entries (stops) and the last entry (destination).
 */
data class ItemModel(
    val title: String? = null,
    val titleValue: String = "",
    val subtitle: String? = null,
    val subtitleValue: String? = null,
    val showPlaceholder: Boolean = false,
    val firstEntry: String? = null,
    val middleEntries: List<String> = emptyList(),
    val lastEntry: String? = null,
)
