/*
 * Declares a Retrofit GET for passenger messages in one language; for example, lang "en" requests
 * /v1/passenger-messages?lang=en.
 */
package nordalia

import com.belronex.core.data.model.nordalia.PassengerMessage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PassengerMessageApi {
    @GET("/v1/passenger-messages")
    suspend fun getMessages(
        @Query("lang") languageCode: String,
    ): Response<List<PassengerMessage>>
}
