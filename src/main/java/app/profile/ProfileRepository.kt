package app.profile

/** The delivery date's source (read by UpdateDateCoroutine, not in the build). */
class ProfileRepository
