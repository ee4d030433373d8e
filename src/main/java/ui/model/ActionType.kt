package ui.model

/** What a [ListItemActionModel] does. */
enum class ActionType {
    DELETE,
}
