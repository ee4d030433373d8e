package onboarding.destinations

import com.belronex.passengerapp.R

/**
 * Where the onboarding flow goes: the booking or onboarding activity, or a screen of the onboarding
 * navigation graph ([navId]). The tree has no loading, blocked or error screen: these show the
 * graph's empty start screen.
 */
enum class OnboardingDestinations(val navId: Int) {
    ONBOARDING(0),
    BOOKING(0),
    LOADING(R.id.onboardingLoadingFragment),
    STEP(R.id.onboardingLoadingFragment),
    BLOCKED(R.id.onboardingLoadingFragment),
    ERROR(R.id.onboardingLoadingFragment),
    NAMES(R.id.onboardingNameFragment),
    PAYMENT_METHOD(R.id.onboardingPaymentMethodFragment),
    PERMISSIONS(R.id.onboardingPermissionsFragment),
    TERMS(R.id.onboardingTermsFragment),
    ADD_CARD(0),
}
