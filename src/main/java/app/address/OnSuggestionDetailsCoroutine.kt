/*
 * Handling suggestion details only persists the current destination.
 */
package app.address

internal suspend fun DestinationViewModel.onSuggestionDetails() {
    persistDestination()
}
