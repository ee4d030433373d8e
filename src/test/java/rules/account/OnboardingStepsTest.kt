/*
 * Runs the onboarding rules under Robolectric against the application's component, with a local
 * ApiServer so the component's API client has an address. The signed-in user is the access token
 * stored in the component's preferences. The payment-method step reads its seen flag and chosen id
 * from those same preferences, so each check sets them first. A blank last name stops a submit
 * before any request is made. The payment-method step gives ErrorOutcome while unseen with no
 * chosen method, and EmptyOutcome once seen.
 */
package rules.account

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import app.seen.SeenState
import app.user.DomainUser
import kotlinx.coroutines.runBlocking
import onboarding3.GetNamesOnboardingStepCompletionResultUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer

/** The onboarding steps' rules: the names step, and the payment-method step by what was seen and chosen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    @Test
    fun blankNamesAreNotSentAndAnUnreadProfileDoesNotHoldTheStep() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            // The same id is then looked up on the server.
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "user-3")
            assertTrue(component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "  "), null) is Outcome.ErrorOutcome)
            assertNull(server.user("user-3")) // nothing reached the server
        } finally {
            server.stop()
        }
        // Built after the server has stopped, so the profile cannot be fetched; the step still
        // reports EmptyOutcome.
        val namesStep = GetNamesOnboardingStepCompletionResultUseCase(component.fetchUserProfileUseCase, component.nameValidator)
        assertEquals(Outcome.EmptyOutcome, namesStep.getStepCompletionResult())
    }

    @Test
    fun aPaymentMethodStepNotSeenNeedsAChosenMethodAndASeenOneNone() = runBlocking {
        val server = ApiServer.startForApp() // the component's API client needs its address, also when this test runs alone
        try {
            val seen = component.paymentMethodSeen
            // Both keys are set first, so the NotSeen case does not rest on what earlier tests
            // left in preferences.
            component.preferences.putBoolean("HAS_SEEN_ONBOARDING_PAYMENT_METHOD", null, false)
            // An empty id counts as no chosen method.
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "")
            assertEquals(SeenState.NotSeen, seen.checkHasSeen())
            assertTrue(component.paymentMethodStep.getStepCompletionResult() is Outcome.ErrorOutcome)

            // Once seen, no chosen method is needed; the id is removed, not just emptied.
            component.preferences.remove("SELECTED_PAYMENT_METHOD_ID")
            seen.markSeen()
            assertEquals(SeenState.Seen, seen.checkHasSeen())
            assertEquals(Outcome.EmptyOutcome, component.paymentMethodStep.getStepCompletionResult())
        } finally {
            server.stop()
        }
    }
}
