package com.belronex.passengerapp.onboarding

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import app.user.DomainUser
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.util.Base64

/** Signed in as a user without names: the launcher opens onboarding, whose names step saves the names. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val component = (app as BaseApplication).component

    @Test
    fun aUserWithoutNamesIsOnboardedAndTheNamesAreSaved() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-7"}""".toByteArray())
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
            component.preferences.putString(TokenReader.REFRESH_TOKEN, "refresh")
            component.preferences.putString(TokenReader.ID_TOKEN, "id")

            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val onboarding = waitForStartedActivity()!!
            assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
            assertEquals(OnboardingStatus.AccountIncomplete, component.getNextOnboardingStep.getNextStep())

            // What the names step's view model submits (its Compose screen is not in the build yet).

            val submitter = component.validatedNameSubmitter
            assertEquals(Outcome.ErrorOutcome::class, submitter.submitUser(DomainUser(firstName = " ", lastName = "Hopper"), null)::class)
            assertEquals(Outcome.EmptyOutcome, submitter.submitUser(DomainUser(firstName = "Grace", lastName = "Hopper", email = "grace@example.org"), null))
            assertEquals("Grace Hopper", server.user("user-7")!!.let { it["firstName"].asString + " " + it["lastName"].asString })
            assertEquals(OnboardingStatus.VehicleIncomplete, component.getNextOnboardingStep.getNextStep())

            // The permissions and terms steps mark themselves seen; then onboarding leads to booking.
            component.permissionsSeen.markSeen()
            component.termsSeen.markSeen()
            val booking = runCatching {
                Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup()
                waitForStartedActivity()?.component?.className
            }.getOrElse { it.message }
            assertTrue(booking!!, booking.contains("bookingactivity.BookingActivity"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theStepsComeInTheirOrderAndAPaymentMethodStepNotSeenWaitsForAMethod() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-8"}""".toByteArray())
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
            component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null)
            component.preferences.putBoolean("HAS_SEEN_ONBOARDING_PAYMENT_METHOD", null, false)
            val steps = mutableListOf(component.getNextOnboardingStep.getNextStep())
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-1")
            steps += component.getNextOnboardingStep.getNextStep()
            component.permissionsSeen.markSeen()
            steps += component.getNextOnboardingStep.getNextStep()
            component.termsSeen.markSeen()
            steps += component.getNextOnboardingStep.getNextStep()
            assertEquals(
                listOf(
                    OnboardingStatus.BookingIncomplete, OnboardingStatus.VehicleIncomplete,
                    OnboardingStatus.TermsIncomplete, OnboardingStatus.Completed,
                ),
                steps,
            )
        } finally {
            server.stop()
        }
    }

    /** The next activity the app starts (BookingActivity, not built yet, fails in the app's navigator). */
    private fun waitForStartedActivity(): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
