/*
 * Holds a key-value store; declares no members of its own.
 */
package app.settingsrepo

import app.prefs.KeyValueStore

class SettingsRepository(private val keyValueStore: KeyValueStore)
