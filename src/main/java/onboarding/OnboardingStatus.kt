package onboarding

/** Where the signed-in passenger stands in onboarding: done, or the first step still to do. */
sealed class OnboardingStatus {
    object Completed : OnboardingStatus()
    object Pending : OnboardingStatus()
    object Blocked : OnboardingStatus()
    object Unavailable : OnboardingStatus()

    /** A step is still to do; the subclass names which. */
    sealed class Incomplete : OnboardingStatus()
    object AccountIncomplete : Incomplete()
    object BookingIncomplete : Incomplete()
    object VehicleIncomplete : Incomplete()
    object TermsIncomplete : Incomplete()
}
