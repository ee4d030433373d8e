/*
 * Saves the current destination and closes navigation if present. Then clears all suggestion state
 * and the toolbar action, and completes.
 */
package app.address

suspend fun DestinationViewModel.toolbarAction(){
    destinationStore.save(currentDestination)
    navigator?.close()
    suggestions.clear()
    suggestionItems.postValue(buildSuggestionItems(suggestions))
    clearSuggestions()
    uiState.postValue(uiState.value?.copy(toolbarAction = null))
    onCompleted()
}
