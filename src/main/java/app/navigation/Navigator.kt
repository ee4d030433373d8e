package app.navigation

/** Opens the app's screens; the profile's view model is handed one (its coordinator). */
interface Navigator
