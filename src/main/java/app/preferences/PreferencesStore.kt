/*
 * An empty class that holds no state and declares no members.
 */
package app.preferences

class PreferencesStore
