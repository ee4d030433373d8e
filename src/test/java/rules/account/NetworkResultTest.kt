/*
 * Checks how NetworkClient.safeCall turns the block it runs into a NetworkResult, and how
 * toApiError and errorResource read what went wrong. A Retrofit success becomes Success with body
 * and headers. A non-2xx Response becomes Error holding an HttpException, and a thrown IOException
 * becomes Failure. A CancellationException is not wrapped at all. Error results then go through
 * toApiError to a message and an HTTP code, and one known case also maps to a string resource.
 */
package rules.account

import app.network.NetworkClient
import app.network.NetworkResult
import booking.mapper.toApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import com.belronex.passengerapp.R
import useremail.errorResource
import java.io.IOException

/** The network layer: an answer of the API server as a NetworkResult, and what went wrong as an ApiError. */
class NetworkResultTest {
    private val client = NetworkClient(Unit)

    @Test
    fun aSuccessfulAnswerGivesItsBodyAndHeaders() = runBlocking {
        // The cast fails the test with a ClassCastException if safeCall gave any other kind of
        // result.
        val ok = client.safeCall { Response.success("body", headersOf("X-Page", "2")) } as NetworkResult.Success
        assertEquals("body" to "2", ok.body to ok.headers?.get("X-Page"))
    }

    @Test
    fun aRefusalOrAFailedConnectionIsAnErrorWithTheServersMessage() = runBlocking {
        val json = "application/json".toMediaType()
        // A 409 with a JSON body: the message comes from the body's message field, and the code
        // from the status.
        val inUse = client.safeCall { Response.error<String>(409, """{"message":"E-mail in use"}""".toResponseBody(json)) }
        val inUseError = (inUse as NetworkResult.Error).throwable.toApiError()
        assertEquals("E-mail in use" to 409, inUseError.message to inUseError.code)
        assertEquals(R.string.passenger_my_account_modify_email_specific_error_email_in_use, inUseError.errorResource)

        val crash = (client.safeCall { Response.error<String>(500, "oops".toResponseBody(json)) } as NetworkResult.Error)
        val crashError = crash.throwable.toApiError() // no JSON message: the status line's
        assertEquals((crash.throwable as HttpException).message() to 500, crashError.message to crashError.code)
        // A 500 has no specific string resource.
        assertNull(crashError.errorResource)

        // A thrown IOException is a Failure, not an Error, and carries no HTTP code.
        val offline = client.safeCall<String> { throw IOException("Connection refused") } as NetworkResult.Failure
        assertEquals("Connection refused" to null, offline.error.toApiError().let { it.message to it.code })
        // With no message, the exception's simple class name is used.
        assertEquals("IOException", IOException().toApiError().message)
    }

    @Test
    fun aCancelledCallStaysCancelled() = runBlocking {
        try {
            client.safeCall<String> { throw CancellationException("left") }
            // fail throws an AssertionError, which the catch below does not take, so the test
            // fails if safeCall returned normally.
            fail("a cancellation is not a result")
        } catch (e: CancellationException) {
            assertEquals("left", e.message)
        }
    }
}
