package search

/** The event that the user's favourite places changed: the pickup sheet reloads its suggestions on it. */
object AddressSearchResult
