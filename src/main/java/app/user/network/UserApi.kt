/*
 * Declares the Retrofit endpoints for the current user's profile, account deletion, device
 * registration and email verification. Each is a suspend call that returns a raw Retrofit
 * Response, so callers must check the status and body themselves. Reads and deletes use v1 paths,
 * while profile updates and device registration use v2.
 */
package app.user.network

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @GET("v1/me")
    suspend fun getUserProfile(): Response<User>

    /**
     * The language is sent as a query parameter, separate from the user body.
     */
    @PUT("v2/me")
    suspend fun updateUserProfile(
        @Query("lang") lang: String,
        @Body updateUser: User
    ): Response<Void>

    @DELETE("v1/me")
    suspend fun deleteUser(): Response<Void>

    @POST("v2/me/devices")
    suspend fun registerDevice(@Body registerDeviceRequestBody: RegisterDeviceRequestBody): Response<Void>

    @POST("v1/emails/verify")
    suspend fun verifyEmail(@Body verifyEmailBody: VerifyEmailRequestBody): Response<Void>
}
