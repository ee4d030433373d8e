/*
 * Analytics events of the about screen, each a singleton logged under its own fixed name string.
 */
package app.events

import tracking.AnalyticsEvent

object AboutScreenShown : AnalyticsEvent {
    override val name = "about_screen_shown"
}

object PrivacyPolicyClicked : AnalyticsEvent {
    override val name = "privacy_policy_clicked"
}

object TermsAndConditionsClicked : AnalyticsEvent {
    override val name = "terms_and_conditions_clicked"
}
