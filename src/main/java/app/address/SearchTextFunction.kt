/*
 * Clears the chosen destination, then updates its text and searches again.
 */
package app.address

internal fun DestinationViewModel.searchText(text: String) {
    currentDestination = currentDestination.copy(destination = null)
    setDestinationText(text)
    onSearchTextChanged(text)
}
