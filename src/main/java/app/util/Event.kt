package app.util

/** A one-time event for the screen (an error dialog to show). */
class Event<T>(val content: T)
