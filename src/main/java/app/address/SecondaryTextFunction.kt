/*
 * Clears the chosen pickup, then updates the origin text and searches again.
 */
package app.address

internal fun DestinationViewModel.secondaryText(text: String) {
    currentDestination = currentDestination.copy(pickup = null)
    setOriginText(text)
    onSearchTextChanged(text)
}
