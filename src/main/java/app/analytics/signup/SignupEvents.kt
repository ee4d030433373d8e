package app.analytics.signup

import tracking.AnalyticsEvent

/** The passenger submitted the sign-up. */
object SignupSubmitEvent : AnalyticsEvent {
    override val name = "signup_submit"
}

/** The sign-up was submitted with no user to confirm. */
object SignupNoUserEvent : AnalyticsEvent {
    override val name = "signup_no_user"
}
