package data

/** The callers name the app's key-value preferences data.Preferences: they are [app.prefs.KeyValueStore]. */
typealias Preferences = app.prefs.KeyValueStore
