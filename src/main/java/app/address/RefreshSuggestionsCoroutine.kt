package app.address

internal suspend fun DestinationViewModel.refreshSuggestions(forceReloadList: Boolean) {
    fetchSuggestions(
        query = "",
        isFromSearchFlow = false,
        forceReloadList = forceReloadList,
    )
}
