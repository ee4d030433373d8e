package app.network

import app.account.TokenReader
import app.account2.TokenPreferences
import app.result2.Result
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's connection to its API server: OkHttp, which sends the session's access token with each
 * request, and Retrofit with Gson on the server's base URL.
 */
class ApiClient(baseUrl: String, tokenPreferences: TokenPreferences) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = (TokenReader.readTokens(tokenPreferences) as? Result.Success)?.data?.accessToken
            val request = chain.request()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", "Bearer $token").build()
            )
        }
        .build()

    val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())

    val retrofit: Retrofit by lazy { retrofitBuilder.build() }

    fun <T> client(type: Class<T>): NetworkClient<T> = NetworkClient.create(retrofit, type)

    companion object {
        /** The setting that names the API server's base URL (a system property). */
        const val BASE_URL_PROPERTY = "passenger.api.url"

        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY)
            ?: error("No API server: set the system property $BASE_URL_PROPERTY to its base URL")
    }
}
