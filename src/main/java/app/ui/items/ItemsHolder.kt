package app.ui.items

/**
 * Item lists still to be loaded: each provider gives its list when called. The first read collects the lists of all
 * pending providers and drops the providers (`app.ui.components.SwitchableSourceAction`).
 */
class ItemsHolder {
    @JvmField
    var items: List<() -> List<Any?>> = emptyList()
}
