package com.belronex.passengerapp

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import app.result2.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import java.util.Base64

/** The signed-in user's profile, through the app's own repository, on the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserServerTest {
    @Test
    fun theUserIsReadFromTheServerAndAChangeIsReadBackChanged() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            val claims = """{"sub":"user-42","email":"ada@example.org"}"""
            val payload = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$payload.sig")

            val user = (component.fetchUserProfileUseCase.fetchUserProfile(true) as Result.Success).data
            assertEquals("user-42" to "ada@example.org", user.id to user.email)

            user.firstName = "Ada"
            user.lastName = "Lovelace"
            assertEquals(Outcome.EmptyOutcome, component.userProfileRepository.updateUserProfile(user, "en"))

            val again = (component.userProfileRepository.getUserProfile(forceRefresh = false) as Result.Success).data
            assertEquals("Ada Lovelace", again.getFullName())
            assertEquals("Ada", server.user("user-42")?.get("firstName")?.asString)
        } finally {
            server.stop()
        }
    }
}
