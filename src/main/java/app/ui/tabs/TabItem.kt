package app.ui.tabs

/** A tab: its title and the view model of its page. */
class TabItem<T>(val title: String, val viewModel: T) {
    val page: T get() = viewModel
}
