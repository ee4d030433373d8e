package app.sendlocation

/** Whether the passenger shares their live location with the driver, as stored in the preferences. */
enum class SharingStatus(val status: String) {
    UNKNOWN("UNKNOWN"),
    SHARE_LIVE_LOCATION("SHARE_LIVE_LOCATION"),
    DO_NOT_SHARE_LIVE_LOCATION("DO_NOT_SHARE_LIVE_LOCATION"),
}
