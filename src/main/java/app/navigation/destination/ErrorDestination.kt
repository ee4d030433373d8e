package app.navigation.destination

/** The error screen, as a view model's navigation event names it. */
class ErrorDestination
