package app.notifications

import android.content.Context
import app.prefs.KeyValueStore

/** What the app needs to set up notifications: its context and the stored push installation id. */
class NotificationsUseCase(val context: Context, val preferences: KeyValueStore)
