package app.analytics.signup

import tracking.AnalyticsEvent

/** The sign-up form was submitted. */
object SignupSubmitEvent : AnalyticsEvent {
    override val name = "signup_submit"
}

/** The sign-up found no user for the account. */
object SignupNoUserEvent : AnalyticsEvent {
    override val name = "signup_no_user"
}
