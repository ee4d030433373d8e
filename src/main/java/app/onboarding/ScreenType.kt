package app.onboarding

/** Which permission the onboarding permissions step asks for. */
enum class ScreenType { UNKNOWN, NOTIFICATIONS, LOCATION }
