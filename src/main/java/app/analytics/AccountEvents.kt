package app.analytics

import tracking.AnalyticsEvent

object AccountDeletedEvent : AnalyticsEvent {
    override val name = "account_deleted"
}

object AccountDeleteFailedEvent : AnalyticsEvent {
    override val name = "account_delete_failed"
}

/** The profile's delete-account action was chosen (app.userprofile.deleteAccountCoroutine). */
object DeleteAccountSelectedEvent : AnalyticsEvent {
    override val name = "account_delete_selected"
}

/** The profile's logout button was tapped (app.userprofile.logoutButtonCoroutine). */
object LogoutButtonClick : AnalyticsEvent {
    override val name = "logout_button_click"
}

/** The logout cleared the passenger's trips (app.userprofile.logoutCoroutine). */
object LogoutSuccess : AnalyticsEvent {
    override val name = "logout_success"
}

/** The logout could not clear the passenger's trips (app.userprofile.logoutCoroutine). */
object LogoutFailure : AnalyticsEvent {
    override val name = "logout_failure"
}
